package app.dispatch9

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.logging.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Small callbacks picked by [kind]:
 * - 13: the personalized profile screen's insets listener; the scrolling root keeps its padding and
 *   gets the navigation bar's height as bottom padding, so its last view stays above the bar.
 * - 17: the HTTP logger of the audio-app manifest client; each line goes to the debug log.
 */
class TypedDispatcher(val kind: Int) : OnApplyWindowInsetsListener, HttpLoggingInterceptor.Logger {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return insets
    }

    override fun log(message: String) {
        Logger2.debug(message)
    }
}
