package app.interruption

/**
 * Why a hearing test is interrupted: the phone or media volume is off the required level, the
 * headphones disconnected, the microphone cannot be used, audio output is unavailable, or the
 * surroundings are too loud.
 */
enum class VolumeState {
    PHONE_VOLUME,
    MEDIA_VOLUME,
    BLUETOOTH_DISCONNECTED,
    MIC_IN_USE,
    AUDIO_AVAILABILITY,
    AMBIENT_NOISE,
}
