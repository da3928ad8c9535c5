package com.rentenia.sdk.android.api.model.spatialAudio

/**
 * Whether spatial audio is available and the mode it is in.
 */
data class SpatialAudioInfo(
    val isAvailable: Boolean,
    val audioSourceMode: SpatialAudioSourceMode
)
