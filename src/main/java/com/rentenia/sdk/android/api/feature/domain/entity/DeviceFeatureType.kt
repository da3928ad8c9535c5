package com.rentenia.sdk.android.api.feature.domain.entity

/**
 * Device's feature type
 */
enum class DeviceFeatureType {
    /**
     * It is always enable and can not be turned off
     */
    FIXED,

    /**
     * Can be turned on from app side and can be locked from device side
     */
    FORCED,

    /**
     * Can be turned on from app side. but it requires to enter license to be able to use it
     */
    LICENSED,
}
