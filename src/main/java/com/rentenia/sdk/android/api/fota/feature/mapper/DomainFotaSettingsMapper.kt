/*
 * Builds the domain FotaSettings from the public one. Source type, update type, target and mode
 * each go through their own injected mapper, while batteryThreshold is copied unchanged. The field
 * mappers run once per call, in the order the arguments are written. An exception from any of them
 * escapes map, and no domain settings are built.
 */
package com.rentenia.sdk.android.api.fota.feature.mapper

import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode as DomainFotaMode
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings as IFotaSettings
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget as DomainFotaTarget
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType as DomainFotaType
import com.rentenia.sdk.android.api.fota.domain.entity.SourceType as DomainSourceType

class DomainFotaSettingsMapper(
    private val typeMapper: Mapper<FotaType, DomainFotaType>,
    private val targetMapper: Mapper<FotaTarget, DomainFotaTarget>,
    private val modeMapper: Mapper<FotaMode, DomainFotaMode>,
    private val sourceTypeMapper: Mapper<SourceType, DomainSourceType>,
) : Mapper<FotaSettings, IFotaSettings> {
    override fun map(data: FotaSettings): IFotaSettings {
        return IFotaSettings(
            sourceType = sourceTypeMapper.map(data.sourceType),
            type = typeMapper.map(data.type),
            target = targetMapper.map(data.target),
            batteryThreshold = data.batteryThreshold,
            mode = modeMapper.map(data.mode),
        )
    }
}
