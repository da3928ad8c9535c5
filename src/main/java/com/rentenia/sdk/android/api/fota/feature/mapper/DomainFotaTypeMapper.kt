/*
 * Maps public FotaType SPECIAL_UPGRADE and TYPICAL to the domain constants with the same names.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType as DomainFotaType

class DomainFotaTypeMapper : Mapper<FotaType, DomainFotaType> {

    override fun map(data: FotaType): DomainFotaType {
        // This when is exhaustive with no else, so a new FotaType value must be handled here
        // before the code compiles.
        return when (data) {
            FotaType.SPECIAL_UPGRADE -> DomainFotaType.SPECIAL_UPGRADE
            FotaType.TYPICAL -> DomainFotaType.TYPICAL
        }
    }
}
