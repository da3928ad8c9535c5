package app.wiring2

import quaridex.data.DropOldestChannels

/**
 * Provides access to web-view bridge data source.
 */
class WebViewBridgeProvider(
    val webViewBridgeDataSource: DropOldestChannels
) {
    /** The fetch requests not answered yet; the RentaNex dialog drops them before it is built. */
    val requestCache = FetchRequestCache()

    /** The processor of the web view's actions: this provider ([processAction]). */
    val actionProcessor: WebViewBridgeProvider get() = this

    /**
     * Hands each raw event of the web view (the bridge's commandFlow, which
     * app.welnoza.sendRawEvent fills) to [collector]; suspends while the caller collects.
     */
    suspend fun processAction(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        webViewBridgeDataSource.commandFlow.collect(collector)
    }
}

/** Holds the pending requests of a web-view bridge use case. */
class FetchRequestCache {
    val requests: MutableList<Any?> = java.util.Collections.synchronizedList(mutableListOf())
}
