package app.analytics

import app.appkit2.AnalyticsEvent

/** The app-wide analytics entry as the dashboard's dialog answers reach it: the app kit's tracker. */
object Analytics {
    val tracker: Tracker
        get() = Tracker.instance
}

/**
 * The user's choice in a dashboard dialog (the language of a language update, the headset of a
 * connect-device dialog). The event name and key are not given by any line: the plainest ones.
 */
fun DialogChoiceEvent(choice: String): AnalyticsEvent = AnalyticsEvent("dialog_choice", mapOf("choice" to choice))
