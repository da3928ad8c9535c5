package app.wiring2

import app.datasource.VoiceStateProvider

/**
 * Provides access to web-view bridge data source.
 */
class WebViewBridgeHolder(
    val webViewBridgeDataSource: VoiceStateProvider
)
