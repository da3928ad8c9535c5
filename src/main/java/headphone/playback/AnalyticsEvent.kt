package headphone.playback

/**
 * One analytics event of the app: its name and parameters, as the analytics reporter
 * (analytics2.AnalyticsReporter.logEvent) hands them to the analytics backend.
 */
class AnalyticsEvent(
    eventName: String,
    eventPropsMap: Map<String, Any?>,
) {
    @JvmField
    val name: String = eventName

    @JvmField
    val params: Map<String, Any?> = eventPropsMap
}

/** The same event under the name the store's playback analytics build it with. */
typealias PlaybackEvent = AnalyticsEvent
