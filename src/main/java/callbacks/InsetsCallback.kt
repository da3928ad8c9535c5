package callbacks

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import insets.EdgeInsets

/**
 * Window-insets callback of an edge-to-edge sheet (see WindowInsetMargins): kind 1 keeps [target]
 * (the sheet's close button, or its whole content) clear of the system bars at the bottom by
 * adding their bottom inset to the view's initial bottom margin; any other kind does the same at
 * the top. The view's layout params must be MarginLayoutParams.
 */
class InsetsCallback(private val target: View, private val kind: Int) :
    (View, WindowInsetsCompat, EdgeInsets, EdgeInsets) -> Unit {

    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: EdgeInsets, margin: EdgeInsets) {
        val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
        if (kind == 1) {
            layoutParams.bottomMargin = margin.bottom + bars.bottom
        } else {
            layoutParams.topMargin = margin.top + bars.top
        }
        target.layoutParams = layoutParams
    }
}
