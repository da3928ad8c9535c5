package com.rentenia.sdk.android.api.spatialAudio.entity

/**
 * Describes used spatial audio source mode
 */
enum class SpatialAudioSourceMode {
    /**
     * Mappers match constants by name, so renaming one breaks conversion.
     */
    OFF,
    FIXED_TO_HEAD,
    FIXED_TO_ROOM
}
