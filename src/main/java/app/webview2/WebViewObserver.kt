/*
 * Observer callback for the web view fragment that casts each value according to mode. Mode 0
 * reads a Variant and either closes the activity or toggles the progress bar. Any other mode reads
 * a UrlState and loads its url.
 */
package app.webview2

import android.view.View
import com.rentenia.earbuds.presentation.webview.WebViewFragment

// Mode 0 observes the page loading state, any other mode observes the url state.
internal class WebViewObserver(
    val fragment: WebViewFragment,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A value of any other type throws ClassCastException here.
                p1 as Variant
                when(p1){
                    // FIRST finishes the hosting activity rather than only the fragment.
                    Variant.FIRST -> {
                        fragment.requireActivity().finish()
                    }
                    Variant.SECOND -> {
                        fragment.binding.progressbar.visibility = View.GONE

                    }
                    Variant.THIRD -> {
                        fragment.binding.progressbar.visibility = View.VISIBLE

                    }

                }
            }
            else -> {
                val state = p1 as UrlState
                // Skips the load when the web view already shows this url, so a repeated delivery
                // of the same state does not reload the page.
                if (fragment.binding.webView.url != state.url) {
                    fragment.binding.webView.loadUrl(state.url)
                }
            }
        }
    }
}
