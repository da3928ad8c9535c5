package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a screen that is laid out behind the system bars by the bars' insets, on the [sides] given
 * as a mask: 1 left, 2 top, 4 right, 8 bottom (the onboarding content takes 10, top and bottom;
 * the introduction 5, left and right). The view's own padding on the other sides stays.
 */
class InsetsListener(private val sides: Int) : OnApplyWindowInsetsListener {
    private var base: EdgeInsets? = null

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val start = base ?: EdgeInsets(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom).also { base = it }
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            start.left + if (sides and 1 != 0) bars.left else 0,
            start.top + if (sides and 2 != 0) bars.top else 0,
            start.right + if (sides and 4 != 0) bars.right else 0,
            start.bottom + if (sides and 8 != 0) bars.bottom else 0,
        )
        return insets
    }
}
