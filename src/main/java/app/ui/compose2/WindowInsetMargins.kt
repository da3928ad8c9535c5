package app.ui.compose2

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import insets.EdgeInsets

/**
 * The window-insets role of the merged UiHelpers.kt (its applyWindowInsetMargins): hands every
 * window-insets pass of a view to a callback together with the view's padding and margins as they
 * were when the callback was installed, so the callback can add the insets to the initial values
 * without adding them up over repeated passes.
 */
object WindowInsetMargins {

    @JvmStatic
    fun applyWindowInsetMargins(view: View, callback: (View, WindowInsetsCompat, EdgeInsets, EdgeInsets) -> Unit) {
        val padding = EdgeInsets.of(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        // Views whose layout params carry no margins are treated as having zero margins.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val margin = EdgeInsets.of(
            params?.leftMargin ?: 0, params?.topMargin ?: 0,
            params?.rightMargin ?: 0, params?.bottomMargin ?: 0,
        )
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            callback(v, insets, padding, margin)
            insets
        }
        // An attached view asks for insets now; an unattached one asks once it is attached.
        if (view.isAttachedToWindow) {
            view.requestApplyInsets()
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    v.requestApplyInsets()
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}
