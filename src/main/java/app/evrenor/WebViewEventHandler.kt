package app.evrenor

import app.dispatch3.ListenToAndProcessEventsFromWebViewUseCase as MultiTypeHolder
import app.logging.Logger
import app.logging.Logger2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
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

/**
 * The page's events (the bridge channels' commandFlow), each one handed to [WebViewEventHandler]
 * as it passes; the caller collects the flow in the feature's scope. A failing event ends the
 * collection with the use case's error line (ErrorLoggingLambda kind 3); the start line is the
 * onStart step that ListenToWebViewEventsContinuation holds.
 */
@Suppress("UNCHECKED_CAST")
fun MultiTypeHolder.listenToWebViewEvents(): Flow<RawEventFromWebView> {
    val handler = WebViewEventHandler(this)
    return (primary.commandFlow as Flow<RawEventFromWebView>)
        .onStart {
            Logger2.instance.debug("PLK | ListenToAndProcessEventsFromWebViewUseCase | started listing and passing on Events from WebView")
        }
        .onEach { handler(it) }
        .catch {
            Logger2.instance.errorWithCause("PLK | ListenToAndProcessEventsFromWebViewUseCase | Error occurs while handling event from WebView", it)
        }
}
