/*
 * Acts as a Context-to-View factory that returns the supplied WebView, or a new one if none was
 * given. It sizes the view, and unless useUrlOverrideOnly is set, it turns on JavaScript, DOM
 * storage and autoplay, makes the background transparent and installs the bridge and URL-override
 * clients. It always uses a hardware layer and stores the view in the Compose state holder.
 */
package app.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState as ComposeStateHolder
import app.webview3.BridgeChromeClient
import app.webview3.UrlOverrideWebViewClient

internal class WebViewFactory2(
    private val webView: WebView?,
    private val onViewCreated: (WebView) -> Unit,
    private val webViewScale: Float,
    private val useUrlOverrideOnly: Boolean,
    useWorkerFactory: Boolean,
    private val webViewHolder: ComposeStateHolder<WebView?>,
    private val enforceExactViewHeight: Boolean,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val bridgeContract = BridgeChromeClient(0)
        val urlOverrideWebView = UrlOverrideWebViewClient()
        // onViewCreated runs only for a new WebView; a supplied one is reconfigured on every
        // invoke.
        return (webView ?: WebView(context).also(onViewCreated)).apply {
            // Worked example: a scale of 2.0 gives 110.5, which becomes 110 px; a scale of 1.5
            // gives 83.0, which becomes 83 px.
            val height = if (enforceExactViewHeight) {
                // 55 scaled by webViewScale, rounded to the nearest pixel
                (55 * this@WebViewFactory2.webViewScale + 0.5f).toInt()
            } else ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            // When useUrlOverrideOnly is true, the view keeps its existing settings, background
            // and clients.
            if (useUrlOverrideOnly.not()) {
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false

                webChromeClient = bridgeContract
                webViewClient = urlOverrideWebView
                WebView.setWebContentsDebuggingEnabled(false)
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The holder is set last, so anything reading it sees the fully configured view.
            webViewHolder.value = this
        }
    }
}
