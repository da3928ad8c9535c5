package analyticsevents

/**
 * Events of the advanced (first-party) analytics; the use case maps each to its event name
 * (headphone-open, app-regional-selection, ...) and stores it as an [EventRecord].
 */
sealed interface AppEvent

/** A headphone screen was opened. */
object HeadphoneOpened : AppEvent

/** A headphone screen was opened for the first time. */
object HeadphoneFirstOpened : AppEvent

/** The user chose a region during onboarding. */
object RegionalSelection : AppEvent

/** The app was opened. */
object AppOpened : AppEvent

/** A supported product was connected. */
object ProductConnected : AppEvent

/** What the advanced analytics store saves: the profile creation or one event. */
sealed interface AnalyticsRecord

/** Creates the analytics profile. */
object CreateProfileRecord : AnalyticsRecord

/** One event: product id ("" when none), event name, its parameters and the time (ms, as text). */
data class EventRecord(
    val productId: String,
    val name: String,
    val parameters: Map<*, *>,
    val timestamp: String,
) : AnalyticsRecord
