package com.rentenia.sdk.android.api.voice.domain.entity

/**
 * State indicates if Voice Streaming service is triggered on device.
 */
enum class VoiceStreamState {
    /**
     * Voice Streaming service has triggered.
     */
    ACTIVATED,

    /**
     * Voice Streaming service has not triggered.
     */
    DEACTIVATED,

    /**
     * Voice Streaming service has failed to trigger.
     */
    FAILED,
    /**
     * Software VAD is used for detecting voice on the device.
     */
    SWVAD,
    /**
     * Hardware VAD is used for detecting voice on the device.
     */
    HWVAD
}
