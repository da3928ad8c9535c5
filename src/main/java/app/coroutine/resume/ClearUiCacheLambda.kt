package app.coroutine.resume

import app.quaridex.cache.EvaluateJsAction
import app.zalviria.WebViewEventTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webview.RawEventForWebView

/**
 * The step app.zalviria.WebViewLoadHandler runs on each message of the bridge's state provider
 * while the web view is loaded: the message's script goes to the web view that the feature's UI
 * cache holds (the built [EvaluateJsAction] does it: only after UI_READY and with a web view, else
 * it logs a warning), on the main thread as WebView calls need. Written from its call site (it
 * gets the model's bridge + UI cache and each value the bridge sends to the page) and from the
 * sibling that hands the same messages to a page (app.rentenia.session.FlowCollectorAdapter kind
 * 3); the name's "clear UI cache" is not shown by any line. Values of another type are skipped.
 * [continuation] is the frame's completion of the Java caller; each value runs on its own.
 */
class ClearUiCacheLambda(
    private val tracker: WebViewEventTracker,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        val event = value as? RawEventForWebView ?: return
        withContext(Dispatchers.Main) {
            EvaluateJsAction(tracker.uiCacheRepository, event.data, null).invoke(this, null)
        }
    }
}
