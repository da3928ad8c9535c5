/*
 * Works in the opposite direction from DeviceInfoMapper, turning the API device model back into
 * the domain entity: twelve fields are copied, and genderEnum is converted by an injected domain
 * gender mapper.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainDeviceInfoMapper @Inject constructor(private val domainGenderMapper: Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender>) :
    Mapper<DeviceInfo, com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo> {
    /**
     * The argument order mirrors DeviceInfoMapper, so a round trip through both mappers keeps each
     * field in place only while the two orders stay aligned.
     */
    override fun map(data: DeviceInfo): com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo =
        com.rentenia.sdk.android.api.device.domain.entity.DeviceInfo(
            data.type,
            data.gender,
            data.manufacturer,
            data.model,
            data.softwareVersion,
            data.firmwareVersion,
            data.hardwareVersion,
            data.revision,
            data.snAgent,
            data.snPartner,
            data.chip,
            data.mn,
            domainGenderMapper.map(data.genderEnum)
        )
}
