/*
 * Receives calls from page JavaScript through notifyApp, wraps each one in a RawEventFromWebView,
 * and pushes it onto the holder's commandFlow.
 */
package app.webview3

import android.webkit.JavascriptInterface
import app.logging.Logger2
import app.evrenor.WebViewBridgeHolder
import webview.RawEventFromWebView

//Bridge interface for JS connection
class JsBridge(
    val androidDynamicMode: WebViewBridgeHolder,
) {

    @JavascriptInterface
    fun notifyApp(category: String, type: String, payload: ByteArray?) {
        Logger2.debug("PLK | JsBridge | Received data from JS - category: $category type: $type, payload: $payload")
        val accessJavaScriptAction =
            RawEventFromWebView(category = category, type = type, payload = payload)
        // tryEmit never suspends; it returns false when the flow cannot take the event at once,
        // and that result is not checked here.
        androidDynamicMode.webViewBridgeDataSource.commandFlow.tryEmit(accessJavaScriptAction)
    }
}
