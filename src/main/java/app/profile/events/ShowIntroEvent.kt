package app.profile.events

import app.analytics.TrackingEvent

/**
 * The profile intro was shown (or skipped; "show_intro" says which). [metadata] names the timed
 * event that the intro's end closes. The names are guessed, in the wording of the app's other events.
 */
data class ShowIntroEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Intro Appear",
) : TrackingEvent {
    fun metadata(): String = "Intro Disappear"
}
