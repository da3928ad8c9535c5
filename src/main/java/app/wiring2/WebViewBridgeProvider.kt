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
}

/** Holds the pending requests of a web-view bridge use case. */
class FetchRequestCache {
    val requests: MutableList<Any?> = java.util.Collections.synchronizedList(mutableListOf())
}
