package app.evrenor

import app.flow2.EventChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import quaridex.data.DropOldestChannels

/**
 * The bridge channels as the play-kit model reads them (`bridge.dataSource.stateProvider` in
 * app.zalviria.WebViewLoadHandler): [stateProvider] is what the app sends to the page (the
 * channels' resultFlow, which QuaridexNotifier and DispatchInitEventsUseCase write into).
 */
class WebViewBridgeState(channels: DropOldestChannels) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val stateProvider: EventChannel = EventChannel(channels.resultFlow as MutableSharedFlow<Any?>)
}
