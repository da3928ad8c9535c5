package com.rentenia.appkitapi.spatial

/**
 * Spatial audio state of the connected headset as the app kit reports it: off, fixed to the head
 * (head tracking), fixed to the room, not available, or calibration needed first.
 */
enum class SpatialAudioState {
    OFF,
    HEAD,
    ROOM,
    NOT_AVAILABLE,
    CALIBRATION_NEEDED,
}
