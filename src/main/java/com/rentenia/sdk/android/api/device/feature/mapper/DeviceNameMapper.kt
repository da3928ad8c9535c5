/*
 * Wraps the name of a domain device name in the API DeviceName model, passing the value on
 * unchanged.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.DeviceName
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DeviceNameMapper @Inject constructor() :
    Mapper<DeviceName, com.rentenia.sdk.android.api.model.device.DeviceName> {
    /**
     * No trimming or null handling happens here.
     */
    override fun map(data: DeviceName): com.rentenia.sdk.android.api.model.device.DeviceName =
        com.rentenia.sdk.android.api.model.device.DeviceName(data.name)
}
