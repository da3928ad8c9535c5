/*
 * Builds the imported library's FotaSettings from the domain FotaSettings of the same name, which
 * is why the domain type is written fully qualified. Type, target and mode go through the three
 * injected mappers, while the source is split into right and left path strings.
 */
package com.rentenia.sdk.android.api.fota.data.mapper

import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType
import com.rentenia.sdk.android.utils.mapper.Mapper

internal class FotaSettingsMapper(
    private val typeMapper: Mapper<FotaType, FotaSettings.FotaTypeEnum>,
    private val targetMapper: Mapper<FotaTarget, FotaSettings.FotaTargetEnum>,
    private val modeMapper: Mapper<FotaMode, FotaSettings.FotaModeEnum>
) : Mapper<com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings, FotaSettings> {

    override fun map(data: com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings): FotaSettings {
        val leftPath: String
        val rightPath: String
        val sourceType = data.sourceType
        // A Single source supplies the same path for both sides, so both paths are always set.
        if (sourceType is SourceType.Single) {
            rightPath = sourceType.path
            leftPath = sourceType.path
        } else {
            // Any non-Single source is cast to Double, and the cast throws ClassCastException for
            // any other SourceType.
            val double = sourceType as SourceType.Double
            rightPath = double.right
            leftPath = double.left
        }
        // The constructor takes right before left, and the battery threshold and mode are set
        // afterwards as properties.
        return FotaSettings(
            typeMapper.map(data.type),
            targetMapper.map(data.target),
            rightPath,
            leftPath
        ).apply {
            batteryLevelThrd = data.batteryThreshold
            fotaMode = modeMapper.map(data.mode)
        }
    }
}
