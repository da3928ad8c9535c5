package app.evrenor

import quaridex.data.DropOldestChannels

/**
 * kind is only a constructor parameter; it is not kept as a property.
 */
class WebViewBridgeHolder(val webViewBridgeDataSource: DropOldestChannels, kind: Int) {

    /** The same channels, read as the page's message source (app.zalviria.WebViewLoadHandler). */
    @JvmField
    val dataSource = WebViewBridgeState(webViewBridgeDataSource)
}
