package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * The track the device is playing, as far as the protocol reports it; unknown fields are null.
 * Length and position are in milliseconds.
 */
data class Track(
    val artist: String? = null,
    val title: String? = null,
    val genre: String? = null,
    val playbackStatus: PlaybackStatus? = null,
    val trackLength: Long? = null,
    val trackPosition: Long? = null
)
