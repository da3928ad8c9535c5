/*
 * Passes a raw web-view event to the web-view event handler and suspends until it returns.
 */
package app.welnoza

import rentanex.model.RawEventFromWebView

public suspend fun RentaNexViewModel.forwardRawEvent(rawEvent: RawEventFromWebView) {
    this.webViewEventHandler.handleEvent(rawEvent)
}
