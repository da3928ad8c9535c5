package app.luna.model

/** The Luna session events that NarrationAudioPlayer.playWhenBackgrounded may answer with a sound. */
sealed interface SoundEvent {
    data object AdReceived : SoundEvent
    data object AdDetected : SoundEvent
    data object TrackReceivedSuccess : SoundEvent
    data object TrackReceivedFailure : SoundEvent
    data object CurrentTrackVoice : SoundEvent
    data object LocationUpdates : SoundEvent
}
