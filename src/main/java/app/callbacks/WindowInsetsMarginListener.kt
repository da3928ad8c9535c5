package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.function.QuadFunction
import insets.EdgeInsets

/**
 * The window-insets role (kind 24) of the merged [CallbackAdapter], for applyWindowInsetMargins:
 * each insets dispatch hands the view, the insets and the padding and margins captured when the
 * listener was made to [handler], and passes the insets on unchanged.
 */
class WindowInsetsMarginListener(
    private val handler: QuadFunction<View, WindowInsetsCompat, EdgeInsets, EdgeInsets, *>,
    private val padding: EdgeInsets,
    private val margin: EdgeInsets,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The handler is called for its side effects.
        handler.apply(view, insets, padding, margin)
        return insets
    }
}
