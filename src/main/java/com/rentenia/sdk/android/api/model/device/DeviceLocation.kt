package com.rentenia.sdk.android.api.model.device

/**
 * Where an earbud is: in the ear, outside, in its charger, or switched off.
 */
enum class DeviceLocation {
    IN_EAR,
    OUTSIDE,
    IN_CHARGER,
    OFF,
    UNDEFINED
}
