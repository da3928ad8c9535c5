/*
 * Translates the protobuf gender enum into the domain Gender enum.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class DomainGenderMapper @Inject constructor() : Mapper<BosGenderRpcTypes.Gender, Gender> {
    override fun map(data: BosGenderRpcTypes.Gender): Gender {
        // LEFT and RIGHT map one-to-one, and any other value, such as UNSPECIFIED, falls to OTHER,
        // so this mapping cannot fail.
        return when (data) {
            BosGenderRpcTypes.Gender.LEFT -> Gender.LEFT
            BosGenderRpcTypes.Gender.RIGHT -> Gender.RIGHT
            else -> Gender.OTHER
        }
    }
}
