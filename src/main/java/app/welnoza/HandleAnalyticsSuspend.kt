/*
 * Sends an event bound for the web view into the view model's action channel.
 */
package app.welnoza

import rentanex.model.RawEventForWebView

public suspend fun RentaNexViewModel.handleAnalytics(event: RawEventForWebView) {
    actionChannel.send(event)
}
