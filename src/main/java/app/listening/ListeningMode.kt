package app.listening

/**
 * Spatial-audio listening mode as the app shows it: head-tracked, room-fixed, off, not available
 * on the device, or available after a calibration.
 */
enum class ListeningMode {
    HEAD,
    ROOM,
    OFF,
    NOT_AVAILABLE,
    CALIBRATION_NEEDED,
}
