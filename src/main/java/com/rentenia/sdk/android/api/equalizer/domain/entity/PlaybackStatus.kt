package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * Playback state of the device's media player. Names match model.mediaPlayer.PlaybackStatus
 * (PlaybackStatusMapper maps by name).
 */
enum class PlaybackStatus {
    IDLE,
    PLAYING,
    PAUSED,
    STOPPED,
    FORWARD_SEEK,
    REVERSE_SEEK,
    ERROR
}
