package com.rentenia.sdk.android.api.device.domain.entity

/**
 * Wraps the name text as given, with no length or content check.
 */
data class DeviceName(
    /**
     * The device name saved in a device.
     */
    val name: String
)
