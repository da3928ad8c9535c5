/*
 * Insets callback that rewrites only a view's top margin from the window insets, keeping its left,
 * right and bottom margins.
 */
package sheet

import androidx.core.view.WindowInsetsCompat as y0_2
import insets.EdgeInsets as b_2
import android.view.View
import android.view.ViewGroup

// Adds the top inset to the view's initial top margin.
object DataHandler2 : (View, y0_2, b_2, b_2) -> Unit {
    override fun invoke(view: View, windowInsets: y0_2, padding: b_2, margin: b_2) {
        // Throws ClassCastException when the view's layout params do not support margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val top = windowInsets.getInsets(519).top
        // The base comes from the margin argument, not layoutParams.topMargin, so repeated passes
        // with the same argument don't stack: a top inset of 24 and margin.top 16 give 40 each
        // time.
        val start = margin.top
        layoutParams.setMargins(
            layoutParams.leftMargin,
            top + start,
            layoutParams.rightMargin,
            layoutParams.bottomMargin,
        )
        // Reassigning the params makes the view request a new layout with the changed margin.
        view.layoutParams = layoutParams
    }
}
