package app.shortcuts.inject

import app.analytics.Tracker
import app.market.tracking.AnalyticsEvent

/**
 * The store's analytics: each store event goes, under its name, to the app's tracker, with the store's
 * fixed settings (owner brand, device type) added to its params.
 */
internal object StoreAnalytics {
    fun track(event: AnalyticsEvent) = Tracker.instance.track(app.appkit2.AnalyticsEvent(event.name, settings() + event.params))

    /**
     * The store module's fixed settings (StoreSettingsSource); the event's own params win. No line
     * shows who reads these settings: that the analytics do rests only on "owner_brand" being the
     * app's analytics parameter name for the brand (headphone/playback/HeadphoneInfoKey.BRAND).
     */
    private fun settings(): Map<String, Any?> =
        app.store.preload.StoreManager.instance.shortcutsModule?.settingsSource?.values?.toMap().orEmpty()
}
