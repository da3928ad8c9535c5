package app.wiring2

import quaridex.data.DropOldestChannels

/**
 * Provides access to web-view bridge data source.
 */
class WebViewBridgeProvider(
    val webViewBridgeDataSource: DropOldestChannels
)
