/*
 * Maps an internal feature type to the public enum constant of the same name after uppercasing it,
 * so "abc" looks up ABC; a name with no public match makes valueOf throw IllegalArgumentException.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType
import com.rentenia.sdk.android.api.model.feature.DeviceFeatureType as PublicDeviceFeatureType
import com.rentenia.sdk.android.utils.mapper.Mapper

import javax.inject.Inject

internal class FeatureTypeMapper @Inject constructor() : Mapper<DeviceFeatureType, PublicDeviceFeatureType> {
    override fun map(data: DeviceFeatureType): PublicDeviceFeatureType {
        return PublicDeviceFeatureType.valueOf(data.name.uppercase())
    }
}
