/*
 * Converts the domain FotaType into the imported FotaTypeEnum, SPECIAL_UPGRADE to SpecialUpgrade
 * and TYPICAL to Typical, for the FotaSettingsMapper constructor call.
 */
package com.rentenia.sdk.android.api.fota.data.mapper

import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType
import com.rentenia.sdk.android.utils.mapper.Mapper

internal class FotaTypeMapper : Mapper<FotaType, FotaSettings.FotaTypeEnum> {

    override fun map(data: FotaType): FotaSettings.FotaTypeEnum {
        return when (data) {
            FotaType.SPECIAL_UPGRADE -> FotaSettings.FotaTypeEnum.SpecialUpgrade
            FotaType.TYPICAL -> FotaSettings.FotaTypeEnum.Typical
        }
    }
}
