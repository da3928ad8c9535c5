/*
 * Receives calls from JavaScript in a WebView through notifyApp, logs them, wraps category, type
 * and payload in a RawEventFromWebView and passes it to the callback.
 */
package jsbridge

import android.webkit.JavascriptInterface
import jsbridge.RawEventCallback as DispatchingFunction
import app.logging.Logger2 as Logger
import rentanex.model.RawEventFromWebView

class JsBridge(val callback: DispatchingFunction) {

    @JavascriptInterface
    fun notifyApp(category: String, type: String, payload: ByteArray?) {
        Logger.shared.log("AAK | JsBridge | Received data from JS - category: $category, type: $type, payload: $payload")
        val rawEvent = RawEventFromWebView(category, type, payload)
        callback.invoke(rawEvent)
    }
}
