package headphone.playback

/**
 * One analytics event of the app: its name and parameters, as the analytics reporter
 * (analytics2.AnalyticsReporter.logEvent) hands them to the analytics backend.
 */
class AnalyticsEvent(
    @JvmField val name: String,
    @JvmField val params: Map<String, Any?>,
)
