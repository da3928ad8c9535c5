package com.rentenia.sdk.android.api.model.mediaPlayer

/**
 * Playback status of the headset's media player. Constant names match the domain PlaybackStatus
 * (mapped by name).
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
