package app.analytics

/**
 * An analytics event: a name and its properties, sent by an [AnalyticsService] or
 * [AnalyticsTracker].
 */
interface TrackingEvent {
    val eventName: String

    val properties: Map<out String?, Any?>

    /** Same as [eventName]. */
    fun name(): String = eventName

    /** Same as [properties]. */
    fun properties(): Map<out String?, Any?> = properties
}
