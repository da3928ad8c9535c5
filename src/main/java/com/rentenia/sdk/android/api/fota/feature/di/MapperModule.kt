/*
 * Supplies the mappers the FOTA feature converts data with. API settings and their type, target,
 * mode and source parts go to domain entities, while domain status and progress come back as API
 * models. SDK connection states become domain ones. Each mapper is a new instance made once per
 * component by ApiScope. The settings mapper is built from the four part mappers, so Dagger
 * resolves those first.
 */
package com.rentenia.sdk.android.api.fota.feature.di

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainConnectionStateMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainFotaModeMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainFotaSettingsMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainFotaTargetMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainFotaTypeMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.DomainSourceTypeMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.FotaProgressMapper
import com.rentenia.sdk.android.api.fota.feature.mapper.LastFotaStatusMapper
import com.rentenia.sdk.android.api.model.fota.FotaMode
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.api.model.fota.FotaTarget
import com.rentenia.sdk.android.api.model.fota.FotaType
import com.rentenia.sdk.android.api.model.fota.SourceType
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides

@Module
internal class MapperModule {

    /**
     * Consumed by provideFotaApi to turn domain FotaStatus events into API FotaProgress.
     */
    @Provides @ApiScope
    fun provideFotaProgressMapper(): Mapper<FotaStatus, FotaProgress> = FotaProgressMapper()

    /**
     * Consumed by provideStatusCheckApi. It maps domain LastFOTAStatus to API LastFOTAStatus, the
     * reverse direction of the Domain* mappers below.
     */
    @ApiScope @Provides
    fun provideLastFotaStatusMapper(): Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus> =
        LastFotaStatusMapper()

    /**
     * The source type here is the SDK devices ConnectionState, which matches what
     * provideConnectionObserver maps from.
     */
    @ApiScope @Provides
    fun provideDomainConnectionStateMapper():  Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState> = DomainConnectionStateMapper()

    /**
     * Like the next three, this converts an API-model value into its domain entity counterpart.
     */
    @ApiScope @Provides
    fun provideDomainFotaTypeMapper():  Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType> =
        DomainFotaTypeMapper()

    @ApiScope @Provides
    fun provideDomainFotaModeMapper():  Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode> =
        DomainFotaModeMapper()

    @ApiScope @Provides
    fun provideDomainFotaTargetMapper():  Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget> =
        DomainFotaTargetMapper()

    @ApiScope @Provides
    fun provideDomainSourceTypeMapper():  Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType> =
        DomainSourceTypeMapper()


    /**
     * Takes the four part mappers provided above, so removing any of them breaks this binding. Its
     * output is the fotaSettingsMapper injected into provideFotaApi.
     */
    @ApiScope @Provides
    fun provideDomainFotaSettingsMapper(
        typeMapper: Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType>,
        targetMapper: Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget>,
        modeMapper: Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode>,
        sourceTypeMapper: Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType>
    ): Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings> =
        DomainFotaSettingsMapper(typeMapper, targetMapper, modeMapper, sourceTypeMapper)

}
