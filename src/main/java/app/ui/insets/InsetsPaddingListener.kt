package app.ui.insets

import android.view.View
import android.view.Window
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Updates padding of container
 */
internal class InsetsPaddingListener(
    private val window: Window,
    private val mode: Int = HELD_NAVIGATION,
) : OnApplyWindowInsetsListener {
    /**
     * Returns the insets it was given, so they still reach the rest of the hierarchy.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            HELD_NAVIGATION -> {
                val imeVisible = insets.isVisible(8)
                val imeInsets = insets.getInsets(8)
                val navInsets = insets.getInsets(519)

                // The keyboard only counts once the view is no shorter than the window
                val isPreparingToShowKeyboard = view.height < window.decorView.height

                // For example, a keyboard bottom of 800 and a nav bottom of 48 give 800. While the
                // view is shorter than the decor view, the result is 48.
                val bottom =
                    if (imeVisible && !isPreparingToShowKeyboard) {
                        // Use whichever is greater, keyboard or nav bar
                        max(imeInsets.bottom, navInsets.bottom)
                    } else {
                        navInsets.bottom
                    }
                // Only the bottom padding is replaced; left, top and right keep their current
                // values.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }

            else -> {
                val imeVisible = insets.isVisible(8)
                val imeInsets = insets.getInsets(8)
                val navInsets = insets.getInsets(519)

                // The keyboard only counts once the view is no shorter than the window
                val isPreparingToShowKeyboard = view.height < window.decorView.height

                val bottom =
                    if (imeVisible && !isPreparingToShowKeyboard) {
                        // Use whichever is greater, keyboard or nav bar
                        max(imeInsets.bottom, navInsets.bottom)
                    } else {
                        navInsets.bottom
                    }
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
        return insets
    }

    companion object {
        /**
         * Any mode other than this one takes the else branch.
         */
        const val HELD_NAVIGATION = 0
    }
}
