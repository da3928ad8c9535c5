package voicecontrol.domain

import app.appkit2.FeatureId
import app.command.model.RemoteCommand

/**
 * The ids of the features that a voice command needs: playback and volume commands need extended
 * voice control, transparency and noise cancelling need hearing modes as well, and the premium
 * assistant, call and record commands need none. This is the role of MiscUtils'
 * TapAction.requiredFeatureIds in a file of its own (same command-to-feature table).
 */
internal fun requiredFeatureIds(command: RemoteCommand): List<String> = when (command) {
    RemoteCommand.SPOTIFY -> listOf(FeatureId.SPOTIFY_TAP.id)
    RemoteCommand.PLAY, RemoteCommand.PAUSE, RemoteCommand.NEXT, RemoteCommand.PREVIOUS,
    RemoteCommand.VOLUME_UP, RemoteCommand.VOLUME_UP_1, RemoteCommand.VOLUME_UP_2, RemoteCommand.VOLUME_UP_3,
    RemoteCommand.VOLUME_UP_4, RemoteCommand.VOLUME_UP_5, RemoteCommand.VOLUME_DOWN, RemoteCommand.VOLUME_DOWN_1,
    RemoteCommand.VOLUME_DOWN_2, RemoteCommand.VOLUME_DOWN_3, RemoteCommand.VOLUME_DOWN_4, RemoteCommand.VOLUME_DOWN_5 ->
        listOf(FeatureId.EXTENDED_VOICE_CONTROL.id)
    RemoteCommand.SPATIAL_OFF, RemoteCommand.SPATIAL_FIXED_TO_ROOM, RemoteCommand.SPATIAL_FIXED_TO_HEAD ->
        listOf(FeatureId.SPATIAL_AUDIO.id)
    RemoteCommand.TRANSPARENCY_ON, RemoteCommand.TRANSPARENCY_OFF, RemoteCommand.ANC_ON, RemoteCommand.ANC_OFF ->
        listOf(FeatureId.HEARING_MODES.id, FeatureId.EXTENDED_VOICE_CONTROL.id)
    RemoteCommand.BASS_UP, RemoteCommand.BASS_DOWN -> listOf(FeatureId.CRUSHER_BASS.id)
    RemoteCommand.TAKE_PHOTO -> listOf(FeatureId.TAKE_PHOTO.id)
    RemoteCommand.ASSISTANT -> listOf(FeatureId.NATIVE_ASSISTANT.id)
    RemoteCommand.ASSISTANT_PREMIUM, RemoteCommand.ACCEPT, RemoteCommand.REJECT, RemoteCommand.RECORD -> emptyList()
}
