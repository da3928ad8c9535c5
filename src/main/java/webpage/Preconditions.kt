@file:JvmName("Preconditions")

package webpage

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.viewinterop.AndroidView
import app.webview.WebViewFactory2

/**
 * Shows [webView] (or a new WebView, handed to [onViewCreated]) set up by [WebViewFactory2] and
 * loads [url] in it. [useUrlOverrideOnly], [useWorkerFactory] and [enforceExactViewHeight] are
 * the factory's switches; the view's height scale is the screen density.
 */
@Composable
fun loadWebView(
    modifier: Modifier,
    url: String,
    useUrlOverrideOnly: Boolean,
    useWorkerFactory: Boolean,
    enforceExactViewHeight: Boolean,
    webView: WebView?,
    onViewCreated: (WebView) -> Unit
) {
    val density = LocalDensity.current.density
    val webViewHolder = remember { mutableStateOf<WebView?>(null) }
    AndroidView(
        factory = WebViewFactory2(
            webView, onViewCreated, density, useUrlOverrideOnly, useWorkerFactory, webViewHolder, enforceExactViewHeight
        ),
        modifier = modifier,
        update = { view -> if ((view as WebView).url != url) view.loadUrl(url) }
    )
}
