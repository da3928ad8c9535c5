package app.events

import app.media5.MediaCommand
import headphone.playback.MediaEvent

/** Turns a mini-player media command into the event the dashboard logs (TaggedDelegate.send). */
object MediaEventMapper {
    fun toMediaEvent(command: MediaCommand): MediaEvent = MediaEvent(command.parameterName)
}
