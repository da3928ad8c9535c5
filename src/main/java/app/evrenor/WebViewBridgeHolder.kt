package app.evrenor

import quaridex.data.DropOldestChannels

/**
 * kind is only a constructor parameter; it is not kept as a property.
 */
class WebViewBridgeHolder(val webViewBridgeDataSource: DropOldestChannels, kind: Int) {

}
