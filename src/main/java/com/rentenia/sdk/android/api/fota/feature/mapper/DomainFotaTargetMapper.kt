/*
 * Maps public FotaTarget DUAL and SINGLE to the domain constants with the same names.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget as DomainFotaTarget

class DomainFotaTargetMapper : Mapper<FotaTarget, DomainFotaTarget> {

    override fun map(data: FotaTarget): DomainFotaTarget {
        // This when is exhaustive with no else, so a new FotaTarget value must be handled here
        // before the code compiles.
        return when (data) {
            FotaTarget.DUAL -> DomainFotaTarget.DUAL
            FotaTarget.SINGLE -> DomainFotaTarget.SINGLE
        }
    }
}
