/*
 * A leading margin span that reserves no margin and uses its drawing hook only to shift the canvas
 * sideways on an ellipsized last line. The shift is the sum of the ellipsized left and right
 * paddings that the Compose text helpers compute for that line. The translation is not undone
 * inside the method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

class EllipsisMarginSpan : LeadingMarginSpan {
    /**
     * Returning zero leaves line widths and wrapping untouched by this span.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout != null && paint != null) {
            val lineIndex = layout.getLineForOffset(start)
            // Only the last line of the layout is shifted
            if (lineIndex == layout.lineCount - 1) {
                @Suppress("UNUSED_VARIABLE")
                val defaults = b1.j_2.a
                // Lines with no ellipsized characters are not moved.
                if (layout.getEllipsisCount(lineIndex) > 0) {
                    val padding = layout.getEllipsizedLeftPadding(lineIndex, paint)
                    val offset = layout.getEllipsizedRightPadding(lineIndex, paint) + padding
                    // The translate call is skipped when the two paddings sum to zero.
                    if (offset != 0.0f) {
                        canvas!!.translate(offset, 0.0f)
                    }
                }
            }
        }
    }
}
