/*
 * Converts the domain Gender into the protobuf gender enum.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes
import com.rentenia.sdk.android.utils.mapper.Mapper
import javax.inject.Inject

class RpcGenderMapper @Inject constructor() : Mapper<Gender, BosGenderRpcTypes.Gender> {
    override fun map(data: Gender): BosGenderRpcTypes.Gender {
        // This compares names rather than constants: any name other than LEFT or RIGHT, such as
        // OTHER, becomes UNSPECIFIED, so protobuf UNSPECIFIED goes through DomainGenderMapper as
        // OTHER and comes back as UNSPECIFIED.
        return when (data.name) {
            BosGenderRpcTypes.Gender.LEFT.name -> BosGenderRpcTypes.Gender.LEFT
            BosGenderRpcTypes.Gender.RIGHT.name -> BosGenderRpcTypes.Gender.RIGHT
            else -> BosGenderRpcTypes.Gender.UNSPECIFIED
        }
    }
}
