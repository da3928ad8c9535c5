package app.events

import analytics2.AnalyticsReporter
import devices.DeviceProfile

/**
 * Tells whether advanced analytics (the profile and event records kept for the headset's
 * analytics backend) may be recorded: only once the user has enabled analytics, which
 * AnalyticsController stores as IS_ANALYTICS_ENABLED in the reporter's preferences.
 */
class AdvancedAnalyticsGate(
    @JvmField val reporter: AnalyticsReporter,
    @JvmField val appProperties: DeviceProfile,
) {

    fun isEnabled(): Boolean = reporter.context.prefs.getBoolean("IS_ANALYTICS_ENABLED", false)
}
