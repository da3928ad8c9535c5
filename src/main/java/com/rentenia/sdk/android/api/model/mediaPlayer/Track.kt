package com.rentenia.sdk.android.api.model.mediaPlayer

/**
 * The track the headset is playing; null where the headset doesn't report a field. Length and
 * position are in milliseconds.
 */
data class Track(
    val title: String? = null,
    val artist: String? = null,
    val genre: String? = null,
    val playbackStatus: PlaybackStatus? = null,
    val trackLength: Long? = null,
    val trackPosition: Long? = null
)
