/*
 * Maps each of the five domain device locations to the API constant with the same name through an
 * exhaustive `when`.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.DeviceLocation
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DeviceLocationMapper @Inject constructor() :
    Mapper<DeviceLocation, com.rentenia.sdk.android.api.model.device.DeviceLocation> {
    /**
     * Explicit branches instead of valueOf on the name keep the mapping checked at compile time,
     * so a renamed or removed constant on either side fails the build.
     */
    override fun map(data: DeviceLocation): com.rentenia.sdk.android.api.model.device.DeviceLocation =
        when (data) {
            DeviceLocation.UNDEFINED -> com.rentenia.sdk.android.api.model.device.DeviceLocation.UNDEFINED
            DeviceLocation.IN_CHARGER -> com.rentenia.sdk.android.api.model.device.DeviceLocation.IN_CHARGER
            DeviceLocation.IN_EAR -> com.rentenia.sdk.android.api.model.device.DeviceLocation.IN_EAR
            DeviceLocation.OFF -> com.rentenia.sdk.android.api.model.device.DeviceLocation.OFF
            DeviceLocation.OUTSIDE -> com.rentenia.sdk.android.api.model.device.DeviceLocation.OUTSIDE
        }
}
