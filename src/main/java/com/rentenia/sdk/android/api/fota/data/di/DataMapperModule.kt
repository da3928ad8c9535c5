/*
 * Supplies the mappers that turn domain FOTA settings into Lorvevel FotaSettings, and Qualcomm
 * upgrade alerts, error events and chunk progress into FotaStatus. Each mapper is held once per
 * ApiScope. Dagger builds the settings mapper from the separately provided type, target and mode
 * mappers, so those three bindings feed it. The Qualcomm-side mappers take no arguments and stand
 * alone.
 */
package com.rentenia.sdk.android.api.fota.data.di

import kotlin.Pair as Pair2
import com.lorvevel.sdk.api.ota.FotaSettings
import com.rentenia.sdk.android.api.fota.data.mapper.FotaModeMapper
import com.rentenia.sdk.android.api.fota.data.mapper.FotaSettingsMapper
import com.rentenia.sdk.android.api.fota.data.mapper.FotaTargetMapper
import com.rentenia.sdk.android.api.fota.data.mapper.FotaTypeMapper
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.AlertMapper
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.ErrorMapper
import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.ProgressMapper
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import upload.options.ChunkInfo
import upload.options.FotaErrorEvent
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert

@Module
class DataMapperModule {

    @[Provides ApiScope]
    fun provideFotaModeMapper(): Mapper<FotaMode, FotaSettings.FotaModeEnum> = FotaModeMapper()

    @[Provides ApiScope]
    fun provideFotaTargetMapper(): Mapper<FotaTarget, FotaSettings.FotaTargetEnum> = FotaTargetMapper()

    @[Provides ApiScope]
    fun provideFotaTypeMapper(): Mapper<FotaType, FotaSettings.FotaTypeEnum> = FotaTypeMapper()

    /**
     * The domain FotaSettings is written out by its full package because the bare name in this
     * file refers to the imported Lorvevel FotaSettings.
     */
    @[Provides ApiScope]
    /**
     * Composed from the three mappers above, so rebinding any of them changes how domain settings
     * become Lorvevel FotaSettings.
     */
    fun provideFotaSettingsMapper(
        typeMapper: Mapper<FotaType, FotaSettings.FotaTypeEnum>,
        targetMapper: Mapper<FotaTarget, FotaSettings.FotaTargetEnum>,
        modeMapper: Mapper<FotaMode, FotaSettings.FotaModeEnum>,
    ): Mapper<com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings, FotaSettings> =
        FotaSettingsMapper(typeMapper, targetMapper, modeMapper)

    @[Provides ApiScope]
    /**
     * The input pairs an UpgradeAlert with a Boolean, and AlertMapper decides what that flag
     * changes in the resulting status.
     */
    fun provideAlertMapper(): Mapper<Pair2<UpgradeAlert, Boolean>, FotaStatus> = AlertMapper()

    @[Provides ApiScope]
    /**
     * The input is nullable, so a missing error event must still map to a non-null FotaStatus.
     */
    fun provideErrorMapper(): Mapper<FotaErrorEvent?, FotaStatus> = ErrorMapper()

    @[Provides ApiScope]
    /**
     * The same nullable contract holds for chunk info, which is absent when no chunk has been
     * reported.
     */
    fun provideProgressMapper(): Mapper<ChunkInfo?, FotaStatus> = ProgressMapper()
}
