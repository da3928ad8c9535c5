/*
 * Converts domain device info into the API device model: twelve fields are copied as they are, and
 * only genderEnum is converted, through the injected gender mapper.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DeviceInfoMapper @Inject constructor(private val genderMapper: Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>) :
    Mapper<DeviceInfo, com.rentenia.sdk.android.api.model.device.DeviceInfo> {
    /**
     * Both gender and genderEnum reach the model: gender is passed unchanged, while genderEnum
     * goes through genderMapper and is passed last.
     */
    override fun map(data: DeviceInfo): com.rentenia.sdk.android.api.model.device.DeviceInfo =
        com.rentenia.sdk.android.api.model.device.DeviceInfo(
            data.type, data.gender, data.manufacturer, data.model, data.softwareVersion,
            data.firmwareVersion, data.hardwareVersion, data.revision, data.snAgent,
            data.snPartner, data.chip, data.mn, genderMapper.map(data.genderEnum)
        )
}
