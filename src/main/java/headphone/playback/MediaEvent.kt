package headphone.playback

/** A media control request for the connected headphone: the command's parameter name ("play", "next", …). */
data class MediaEvent(val command: String)
