/*
 * Builds the API feature device ID from a domain one, converting the gender through an injected
 * mapper and copying the id unchanged.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.DeviceID
import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

/**
 * Any Mapper binding for this gender type pair can be injected; GenderMapper in this package
 * matches it.
 */
class DeviceIdMapper @Inject constructor(private val genderMapper: Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>) :
    Mapper<DeviceID, com.rentenia.sdk.android.api.model.feature.DeviceID> {
    override fun map(data: DeviceID): com.rentenia.sdk.android.api.model.feature.DeviceID =
        com.rentenia.sdk.android.api.model.feature.DeviceID(
            genderMapper.map(data.gender), data.id
        )
}
