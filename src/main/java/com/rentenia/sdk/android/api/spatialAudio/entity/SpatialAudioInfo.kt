package com.rentenia.sdk.android.api.spatialAudio.entity

/**
 * @property isAvailable whether spatial audio is available
 * @property audioSourceMode spatial audio source mode
 */
data class SpatialAudioInfo(
    val isAvailable: Boolean,
    val audioSourceMode: SpatialAudioSourceMode
)
