/*
 * Emits the raw web-view event into the bridge's command flow without suspending.
 */
package app.welnoza

import rentanex.model.RawEventFromWebView

public suspend fun RentaNexViewModel.sendRawEvent(rawEvent: RawEventFromWebView) {
    passWebViewDataUseCase.webViewBridgeDataSource.commandFlow.tryEmit(rawEvent)
}
