package app.webview2

import android.webkit.WebView
import android.webkit.WebViewClient
import app.events.EventChannel

/**
 * The web view screen's role of the merged WebClient (mode 0 there): after every finished page
 * load it sends Variant.SECOND on the view model's channel. Kept apart so the web view screen does
 * not depend on the brand space screen (mode 1 of the merged class).
 */
internal class PageLoadWebClient(val listener: FragmentHolder) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // stateLazy must hold an EventChannel here.
        (listener.fragment.viewModel.stateLazy.value as EventChannel).send(Variant.SECOND)
    }
}
