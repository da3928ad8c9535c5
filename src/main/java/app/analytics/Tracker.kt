package app.analytics

import app.appkit2.AnalyticsEvent
import appkit.AppKit

/** The app-wide analytics entry for screens' view models: hands each event to the app kit. */
class Tracker private constructor() {

    fun track(event: AnalyticsEvent) = AppKit.instance.track(event)

    companion object {
        @JvmField
        val instance = Tracker()
    }
}
