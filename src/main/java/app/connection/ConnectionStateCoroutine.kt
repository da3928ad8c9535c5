package app.connection

import analytics.AnalyticsController
import app.holder2.DeviceManager
import app.holder2.SwitchableHolder
import app.logging.Logger2
import session.ActiveSessionEvent
import session.PausedSessionEvent
import session.SessionReadyEvent

/**
 * When connected is false, the session is marked active. When it is true, the session is marked
 * paused. Both paths set started, and SessionReadyEvent always follows the state event.
 */
suspend fun runConnectionState(address: String, connected: Boolean, owner: DeviceManager) {
    // This log line says "Connected" whatever the flag's value.
    Logger2.instance.debug("Connection | Connected: $address.")
    if (!connected) {
        val analyticsReporter = (owner.analyticsController as AnalyticsController).reporter
        analyticsReporter.started = true
        analyticsReporter.paused = false
        (owner.switchableHolder as SwitchableHolder).sendAnalyticsEvent(ActiveSessionEvent.INSTANCE)
    } else {
        val analyticsReporter = (owner.analyticsController as AnalyticsController).reporter
        analyticsReporter.started = true
        analyticsReporter.paused = true
        (owner.switchableHolder as SwitchableHolder).sendAnalyticsEvent(PausedSessionEvent.INSTANCE)
    }
    (owner.switchableHolder as SwitchableHolder).sendAnalyticsEvent(SessionReadyEvent.INSTANCE)
}
