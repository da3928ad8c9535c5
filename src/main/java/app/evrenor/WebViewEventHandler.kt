package app.evrenor

import app.dispatch3.MultiTypeHolder
import app.logging.Logger
import app.quaridex.dispatch.WebViewEventHandler as QuaridexEventHandler
import webview.RawEventFromWebView

class WebViewEventHandler(private val owner: MultiTypeHolder)   {
    suspend operator fun invoke(data:RawEventFromWebView) {
        // Events whose type isn't an integer are dropped without logging. Unknown categories are
        // logged rather than thrown.
        val integer = data.type.toIntOrNull() ?: return
        when (data.category) {
            "general" -> (owner.secondary as QuaridexEventHandler).handleGeneralEvent(integer)
            "quaridex" -> (owner.secondary as QuaridexEventHandler).handleQuaridexEvent(integer, data.payload!!)
            else -> Logger.instance.error("PLK | WebViewEventHandler | Unknown category: ${data.category}")
        }
    }
}
