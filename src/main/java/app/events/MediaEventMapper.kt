package app.events

import app.media5.MediaCommand
import headphone.playback.MediaEvent

/** Turns a mini-player media command into the event sent to the headphone connection. */
object MediaEventMapper {
    fun toMediaEvent(command: MediaCommand): MediaEvent = MediaEvent(command.parameterName)
}
