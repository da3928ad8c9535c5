package com.rentenia.sdk.android.api.model.feature

/**
 * Licensing type of a device feature.
 */
enum class DeviceFeatureType {
    /** Always on; can't be locked. */
    FIXED,

    /** Can be turned on from the app and locked from the device. */
    FORCED,

    /** Can be turned on from the app once a licence is entered. */
    LICENSED
}
