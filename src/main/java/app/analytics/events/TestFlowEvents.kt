package app.analytics.events

import app.analytics.TrackingEvent

/** The hearing test started. [extras] names the timed event that the test's end closes. */
data class TestStartedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Start",
) : TrackingEvent {
    fun extras(): String = "Test Finish"

    /** The tracking options it is sent with: none. */
    val options: String?
        get() = null
}

/** The environment (room noise) step was shown; [metadata] names the timed event it starts. */
data class EnvironmentStepShownEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Environment Step Appear",
) : TrackingEvent {
    fun metadata(): String = "Environment Step Disappear"
}

/** The environment step was resumed after an interruption. */
data class EnvironmentStepResumedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Environment Step Resume",
) : TrackingEvent

/** The user submitted the loudness rating of the room. */
data class LoudnessRatingSubmittedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Loudness Rating Submit",
) : TrackingEvent

/** The microphone could not be used for the environment check. */
data class MicrophoneErrorEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Microphone Error",
) : TrackingEvent

/** The microphone permission was denied. */
data class MicrophonePermissionDeniedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Microphone Permission Denied",
) : TrackingEvent

/** The volume troubleshooting dialog was shown. */
data class VolumeTroubleshootShownEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Volume Troubleshoot Appear",
) : TrackingEvent
