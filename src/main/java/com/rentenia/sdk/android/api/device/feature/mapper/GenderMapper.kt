/*
 * Converts a domain gender to the API feature gender by constant name, the reverse of
 * DomainGenderMapper.
 */
package com.rentenia.sdk.android.api.device.feature.mapper

import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class GenderMapper @Inject constructor() :
    Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender> {
    /**
     * valueOf throws when the API enum has no constant of that name.
     */
    override fun map(data: Gender): com.rentenia.sdk.android.api.model.feature.Gender =
        com.rentenia.sdk.android.api.model.feature.Gender.valueOf(data.name)
}
