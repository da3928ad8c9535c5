/*
 * Converts the domain FotaTarget into the imported FotaTargetEnum, DUAL to Dual and SINGLE to
 * Single, for FotaSettingsMapper to pass to the library constructor.
 */
package com.rentenia.sdk.android.api.fota.data.mapper

import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget
import com.rentenia.sdk.android.utils.mapper.Mapper

internal class FotaTargetMapper : Mapper<FotaTarget, FotaSettings.FotaTargetEnum> {

    override fun map(data: FotaTarget): FotaSettings.FotaTargetEnum {
        return when(data) {
            FotaTarget.DUAL -> FotaSettings.FotaTargetEnum.Dual
            FotaTarget.SINGLE -> FotaSettings.FotaTargetEnum.Single
        }
    }
}
