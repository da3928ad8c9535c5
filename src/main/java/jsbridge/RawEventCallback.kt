package jsbridge

import rentanex.model.RawEventFromWebView

/**
 * The page-event role (kind 3) of the merged app.functions.DispatchingFunction, the callback that
 * [JsBridge] hands each event from page JavaScript to: the event goes on to [callback] as a
 * [RawEventFromWebView]; Unit is returned.
 */
class RawEventCallback(val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val data = p1 as RawEventFromWebView
        callback(data)
        return Unit
    }
}
