/*
 * A single WebViewClient serves two screens. Which constructor runs fixes both mode and target,
 * and each callback casts target back according to mode. Mode 0 only reacts to finished page
 * loads. Mode 1 only intercepts http and https navigation.
 */
package app.webview2

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.events.EventChannel
import com.rentenia.earbuds.presentation.zalmeMex.ZalmeMexFragment

// Mode 0 reports finished page loads to a web view screen, mode 1 routes links of the brand space screen.
internal class WebClient : WebViewClient {
    val mode: Int
    /**
     * Holds a FragmentHolder when mode is 0 and a ZalmeMexFragment when mode is 1. A cast under
     * any other pairing would throw.
     */
    val target: Any

    constructor(listener: FragmentHolder) : super() {
        mode = 0
        target = listener
    }

    constructor(fragment: ZalmeMexFragment) : super() {
        mode = 1
        target = fragment
    }

    /**
     * The base call runs first, then mode 0 sends Variant.SECOND into the view model's
     * EventChannel. WebViewObserver's mode 0 turns that value into hiding the progress bar.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (mode == 0) {
            ((target as FragmentHolder).fragment.viewModel.stateLazy.value as EventChannel).send(Variant.SECOND)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (mode == 1 && request != null) {
            // Schemes other than http and https, such as mailto: or tel:, are not intercepted and
            // take the default handling.
            if (!request.url.toString().startsWith("http://") && !request.url.toString().startsWith("https://")) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            val url = request.url.toString()
            val fragment = target as ZalmeMexFragment
            val webViewLink = fragment.viewModel.uiState.value.webViewLink
            // Links that lead away from the brand space page open in an external app
            if (webViewLink == null || ZalmeMexFragment.normalizeUrl(url) != ZalmeMexFragment.normalizeUrl(webViewLink)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                fragment.requireContext().startActivity(intent)
                return true
            }
            // A link equal to the brand space page once both sides go through normalizeUrl is
            // loaded in this same web view.
            view?.loadUrl(request.url.toString())
        }
        // Mode 0, and any null request, always fall through to the default behaviour.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
