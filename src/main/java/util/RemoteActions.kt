/*
 * Translates a recognised voice command into the remote command the headset is sent, one value to
 * one value. The when has no else branch, so it compiles only while it covers every VoiceCommand
 * value, and a new value needs its own branch here.
 */
package util

import app.command.model.RemoteCommand
import app.voice4.VoiceCommand

/**
 * The remote command a recognised voice command stands for; null for a command with no remote
 * counterpart (a timed-out recognition).
 */
fun VoiceCommand.toRemoteAction(): RemoteCommand? = when (this) {
    VoiceCommand.REJECT -> RemoteCommand.REJECT
    VoiceCommand.ACCEPT -> RemoteCommand.ACCEPT
    VoiceCommand.VOLUME_UP -> RemoteCommand.VOLUME_UP
    VoiceCommand.VOLUME_DOWN -> RemoteCommand.VOLUME_DOWN
    VoiceCommand.NEXT -> RemoteCommand.NEXT
    VoiceCommand.PREVIOUS -> RemoteCommand.PREVIOUS
    VoiceCommand.PLAY -> RemoteCommand.PLAY
    VoiceCommand.PAUSE -> RemoteCommand.PAUSE
    // Here the names differ: the voice TRANSPARENT_ON and TRANSPARENT_OFF become TRANSPARENCY_ON
    // and TRANSPARENCY_OFF.
    VoiceCommand.TRANSPARENT_ON -> RemoteCommand.TRANSPARENCY_ON
    VoiceCommand.TRANSPARENT_OFF -> RemoteCommand.TRANSPARENCY_OFF
    VoiceCommand.SPOTIFY -> RemoteCommand.SPOTIFY
    VoiceCommand.TAKE_PHOTO -> RemoteCommand.TAKE_PHOTO
    VoiceCommand.ASSISTANT -> RemoteCommand.ASSISTANT
    VoiceCommand.BASS_UP -> RemoteCommand.BASS_UP
    VoiceCommand.BASS_DOWN -> RemoteCommand.BASS_DOWN
    VoiceCommand.ANC_ON -> RemoteCommand.ANC_ON
    VoiceCommand.ANC_OFF -> RemoteCommand.ANC_OFF
    // For the stepped volume commands, the spoken count becomes the numeric suffix. For example,
    // VOLUME_PLUS_THREE gives VOLUME_UP_3, and VOLUME_MINUS_TWO further down gives VOLUME_DOWN_2.
    VoiceCommand.VOLUME_PLUS_ONE -> RemoteCommand.VOLUME_UP_1
    VoiceCommand.VOLUME_PLUS_TWO -> RemoteCommand.VOLUME_UP_2
    VoiceCommand.VOLUME_PLUS_THREE -> RemoteCommand.VOLUME_UP_3
    VoiceCommand.VOLUME_PLUS_FOUR -> RemoteCommand.VOLUME_UP_4
    VoiceCommand.VOLUME_PLUS_FIVE -> RemoteCommand.VOLUME_UP_5
    VoiceCommand.VOLUME_MINUS_ONE -> RemoteCommand.VOLUME_DOWN_1
    VoiceCommand.VOLUME_MINUS_TWO -> RemoteCommand.VOLUME_DOWN_2
    VoiceCommand.VOLUME_MINUS_THREE -> RemoteCommand.VOLUME_DOWN_3
    VoiceCommand.VOLUME_MINUS_FOUR -> RemoteCommand.VOLUME_DOWN_4
    VoiceCommand.VOLUME_MINUS_FIVE -> RemoteCommand.VOLUME_DOWN_5
    VoiceCommand.RECORD -> RemoteCommand.RECORD
    VoiceCommand.SPATIAL_OFF -> RemoteCommand.SPATIAL_OFF
    VoiceCommand.SPATIAL_FIXED_TO_HEAD -> RemoteCommand.SPATIAL_FIXED_TO_HEAD
    VoiceCommand.SPATIAL_FIXED_TO_ROOM -> RemoteCommand.SPATIAL_FIXED_TO_ROOM
    // A timed-out recognition has nothing to send, so callers get null and must handle it before
    // they dispatch anything.
    VoiceCommand.COMMAND_TIMED_OUT -> null
}
