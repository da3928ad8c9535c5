/*
 * Span that colors its text with a fixed color and runs an optional action on click; a null action
 * makes clicks do nothing.
 */
package sheet

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val color: Int, private val action: (() -> Unit)?,
) : ClickableSpan() {
    final override fun onClick(widget: View) {
        action?.invoke()
    }

    final override fun updateDrawState(ds: TextPaint) {
        // Super is not called, so the paint's underline setting is left as it is.
        ds.color = color
    }
}
