/*
 * Records analytics when a device connects. It logs the address, sets the reporter flags, tracks
 * the opened event that fits the connected flag, and always tracks ProductConnected last.
 */
package app.connection

import analytics.AnalyticsController
import app.holder2.DeviceManager
import app.holder2.LogAdvancedAnalyticsEventUseCase
import app.logging.Logger2
import analyticsevents.HeadphoneFirstOpened
import analyticsevents.HeadphoneOpened
import analyticsevents.ProductConnected

suspend fun runConnectionState(address: String, connected: Boolean, owner: DeviceManager) {
    Logger2.instance.debug("Connection | Connected: $address.")
    // When connected is false, the reporter is unpaused and HeadphoneFirstOpened is tracked. When
    // it is true, the reporter is paused and HeadphoneOpened is tracked. started is set to true
    // either way.
    if (!connected) {
        val analyticsReporter = (owner.analyticsController as AnalyticsController).reporter
        analyticsReporter.started = true
        analyticsReporter.paused = false
        (owner.switchableHolder as LogAdvancedAnalyticsEventUseCase).trackEvent(HeadphoneFirstOpened)
    } else {
        val analyticsReporter = (owner.analyticsController as AnalyticsController).reporter
        analyticsReporter.started = true
        analyticsReporter.paused = true
        (owner.switchableHolder as LogAdvancedAnalyticsEventUseCase).trackEvent(HeadphoneOpened)
    }
    (owner.switchableHolder as LogAdvancedAnalyticsEventUseCase).trackEvent(ProductConnected)
}
