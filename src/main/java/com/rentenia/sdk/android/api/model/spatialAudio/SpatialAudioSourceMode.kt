package com.rentenia.sdk.android.api.model.spatialAudio

/**
 * Spatial-audio mode: off, sound fixed to the head, or fixed to the room (head tracking).
 */
enum class SpatialAudioSourceMode {
    OFF,
    FIXED_TO_HEAD,
    FIXED_TO_ROOM
}
