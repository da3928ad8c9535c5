/*
 * Converts an API gender to the domain gender by looking up the constant with the same name.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.model.feature.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainGenderMapper @Inject constructor() :
    Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender> {
    /**
     * valueOf throws IllegalArgumentException when the domain enum has no constant of that name.
     */
    override fun map(data: Gender): com.rentenia.sdk.android.api.device.domain.entity.Gender =
        com.rentenia.sdk.android.api.device.domain.entity.Gender.valueOf(data.name)
}
