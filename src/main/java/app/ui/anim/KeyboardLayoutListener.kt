package app.ui.anim

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells [onKeyboardVisibilityChanged] when the soft keyboard shows or hides over [view]: on each
 * layout pass the visible part of the window is compared with the root view's height, and more
 * than a quarter hidden counts as the keyboard being up. Only changes are reported.
 */
class KeyboardLayoutListener(
    private val view: View,
    private val onKeyboardVisibilityChanged: (Boolean) -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardVisible: Boolean? = null

    override fun onGlobalLayout() {
        val visibleFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = view.rootView.height
        if (rootHeight == 0) return
        val hiddenHeight = rootHeight - visibleFrame.bottom
        val visible = hiddenHeight > rootHeight / 4
        if (visible != keyboardVisible) {
            keyboardVisible = visible
            onKeyboardVisibilityChanged(visible)
        }
    }
}
