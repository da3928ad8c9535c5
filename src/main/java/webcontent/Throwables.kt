@file:JvmName("Throwables")

package webcontent

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.quaridex.ui.QuariDexViewState
import webpage.loadWebView

/**
 * The web screen of [state]: its url in the web view ([webpage.loadWebView] with the same
 * switches); nothing while the state is an error.
 */
@Composable
fun createWebView(
    modifier: Modifier = Modifier,
    state: QuariDexViewState,
    useUrlOverrideOnly: Boolean,
    useWorkerFactory: Boolean,
    enforceExactViewHeight: Boolean,
    webView: WebView?,
    onViewCreated: (WebView) -> Unit
) {
    if (!state.isError) {
        loadWebView(modifier, state.url, useUrlOverrideOnly, useWorkerFactory, enforceExactViewHeight, webView, onViewCreated)
    }
}
