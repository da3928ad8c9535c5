package app.compat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

/** Window insets helpers for the screens' root views. */
object WindowInsetsHelper {

    /**
     * Sets [listener] as the view's insets listener and asks for the insets to be dispatched again,
     * so a view that is already attached gets them at once.
     */
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        ViewCompat.requestApplyInsets(view)
    }
}
