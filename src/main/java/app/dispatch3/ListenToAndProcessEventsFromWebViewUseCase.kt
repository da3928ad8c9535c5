package app.dispatch3

import quaridex.data.DropOldestChannels

/**
 * The web-view events role (kind 22) of the [MultiTypeHolder] grab-bag, on its own: the play
 * kit's page writes its events into the bridge channels' commandFlow ([primary], through
 * app.webview3.JsBridge.notifyApp), and app.evrenor.WebViewEventHandler routes each one to
 * [secondary] (the play kit's app.quaridex.dispatch.WebViewEventHandler). The events flow is
 * `listenToWebViewEvents()`, written beside that router (app.evrenor).
 */
class ListenToAndProcessEventsFromWebViewUseCase(
    @JvmField val primary: DropOldestChannels,
    @JvmField val secondary: Any?,
)
