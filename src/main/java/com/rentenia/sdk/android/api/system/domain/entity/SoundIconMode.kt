package com.rentenia.sdk.android.api.system.domain.entity

/**
 * Enumeration that specifies the sound icon mode of the device.
 */
enum class SoundIconMode {
    /**
     * The in-memory mock API starts in this mode.
     */
    FULL,

    REDUCED
}
