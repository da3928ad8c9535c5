package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The insets listener TestFlowActivity sets on its root (`WindowInsetsHandler(this, 13)`): the
 * sibling [InsetsListener] with the side mask the caller passes (13 = left, right and bottom; the
 * app bar takes the top). [owner] is the screen that installs it.
 */
class WindowInsetsHandler(
    private val owner: Any,
    sides: Int,
) : OnApplyWindowInsetsListener {
    private val listener = InsetsListener(sides)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        listener.onApplyWindowInsets(view, insets)
}
