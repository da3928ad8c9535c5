/*
 * Converts the domain FotaMode into the imported library's FotaModeEnum, one constant to one
 * constant, for FotaSettingsMapper to set as the fotaMode property.
 */
package com.rentenia.sdk.android.api.fota.data.mapper

import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode
import com.rentenia.sdk.android.utils.mapper.Mapper

internal class FotaModeMapper : Mapper<FotaMode, FotaSettings.FotaModeEnum> {

    override fun map(data: FotaMode): FotaSettings.FotaModeEnum {
        // The when has no else branch, so adding a FotaMode constant breaks compilation until it
        // gets a mapping here.
        return when (data) {
            FotaMode.ACTIVE -> FotaSettings.FotaModeEnum.Active
            FotaMode.ADAPTIVE -> FotaSettings.FotaModeEnum.Adaptive
            FotaMode.BACKGROUND -> FotaSettings.FotaModeEnum.Background
        }
    }
}
