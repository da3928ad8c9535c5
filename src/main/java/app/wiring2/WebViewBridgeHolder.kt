package app.wiring2

import quaridex.data.DropOldestChannels

/**
 * Provides access to web-view bridge data source.
 */
class WebViewBridgeHolder(
    val webViewBridgeDataSource: DropOldestChannels
)
