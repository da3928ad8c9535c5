/*
 * Maps each public FotaMode constant to the domain constant with the same name.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode as DomainFotaMode

class DomainFotaModeMapper : Mapper<FotaMode, DomainFotaMode> {

    override fun map(data: FotaMode): DomainFotaMode {
        // The when has no else branch, so adding a FotaMode constant stops compilation until it is
        // mapped here.
        return when (data) {
            FotaMode.ACTIVE -> DomainFotaMode.ACTIVE
            FotaMode.BACKGROUND -> DomainFotaMode.BACKGROUND
            FotaMode.ADAPTIVE -> DomainFotaMode.ADAPTIVE
        }
    }
}
