package com.rentenia.sdk.android.api.model.config

/**
 * Form factor of a device model.
 */
enum class DeviceType {
    IN_EAR_HEADPHONES,
    OVER_EAR_HEADPHONES,
    SPEAKER
}
