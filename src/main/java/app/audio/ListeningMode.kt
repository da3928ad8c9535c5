package app.audio

/** Spatial-audio listening mode: head-tracked, room-fixed, off, unavailable or needing calibration. */
enum class ListeningMode {
    HEAD,
    ROOM,
    OFF,
    NOT_AVAILABLE,
    CALIBRATION_NEEDED
}
