/*
 * Converts the protobuf gender enum to the domain Gender by comparing constant names, so only LEFT
 * and RIGHT carry over.
 */
package com.rentenia.sdk.android.api.device.data.mapper

import com.rentenia.sdk.android.api.device.domain.entity.Gender
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

internal class DomainRpcGenderMapper @Inject constructor() : Mapper<BosGenderRpcTypes.Gender, Gender> {

    override fun map(data: BosGenderRpcTypes.Gender): Gender {
        // Every other name, including any constant added to the protobuf enum later, becomes
        // OTHER, so this mapper never throws.
        return when (data.name) {
            "LEFT" -> Gender.LEFT
            "RIGHT" -> Gender.RIGHT
            else -> Gender.OTHER
        }
    }
}
