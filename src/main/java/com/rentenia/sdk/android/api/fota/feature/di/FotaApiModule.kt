/*
 * Wires the FOTA feature's public API for Dagger. The chipset type picks one IFotaProvider. The
 * fota feature picks a real, mock or unavailable update source, and the checkFotaState feature
 * picks a Lorvevel-backed or UNKNOWN-only status check. FotaApiFacade then combines the chosen
 * update source and status check with scheduling, plugins and the coroutine scope. Providers
 * arrive as dagger.Lazy, so only the chosen one is built, and the throwing chipset lookup runs
 * only when a real update source needs it. Every binding is ApiScope, so each is made once per
 * component.
 */
package com.rentenia.sdk.android.api.fota.feature.di

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.external.FotaApi
import com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState
import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus
import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider
import com.rentenia.sdk.android.api.fota.feature.FotaApiFacade
import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi
import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal
import com.rentenia.sdk.android.api.fota.feature.checkStatus.CheckStatusApiUnavailable
import com.rentenia.sdk.android.api.fota.feature.checkStatus.CheckStatusDataSource
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.LORVEVEL
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.CHECK_FOTA_FEATURE
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.FOTA_FEATURE
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.JIELI
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.QCOMM
import com.rentenia.sdk.android.api.fota.feature.di.FotaComponent.Companion.WUQI
import com.rentenia.sdk.android.api.fota.feature.fota.FotaDataSource
import com.rentenia.sdk.android.api.fota.feature.fota.FotaDataSourceUnavailable
import com.rentenia.sdk.android.api.fota.feature.fota.FotaMockDataSource
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.fota.FotaProgress
import com.rentenia.sdk.android.api.model.fota.FotaSettings
import com.rentenia.sdk.android.devices.interactor.ConnectionState as SdkConnectionState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.transport.di.TransportComponent
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.rxjava3.core.Observable as p_2

@Module
internal class FotaApiModule {

    /**
     * The update source and status check received here are the ones chosen by provideFotaApi and
     * provideStatusCheckApi below. The same qualified fota feature that drove those choices is
     * handed to the facade.
     */
    @ApiScope @Provides
    fun provideFota(
        fotaDataSource: FotaApiInternal,
        checkStatusApi: CheckStatusApi,
        schedulerProvider: app.scheduling2.SchedulerProvider,
        pluginsObservable: p_2<List<com.rentenia.sdk.android.api.external.plugin.CorePlugin>>,
        rxScope: calrelix.CoroutineRxScope?,
        @Named(FOTA_FEATURE)
        fota: Feature?,
    ): FotaApi = FotaApiFacade(fotaDataSource, checkStatusApi, schedulerProvider, pluginsObservable, rxScope, fota)

    @ApiScope @Provides
    fun provideFotaProvider(
        chipsetType: ChipsetType,
        @Named(LORVEVEL)
        lorvevelProvider: dagger.Lazy<IFotaProvider>,
        @Named(JIELI)
        jieliProvider: dagger.Lazy<IFotaProvider>,
        @Named(QCOMM)
        qcommProvider: dagger.Lazy<IFotaProvider>,
        @Named(WUQI)
        wuqiProvider: dagger.Lazy<IFotaProvider>
    ): IFotaProvider {
        // Each listed chipset maps to one vendor provider, and get() is called on that Lazy alone,
        // so the other three are never created. For example, AB1568 resolves lorvevelProvider. Any
        // chipset not listed throws MsdkException when this binding is resolved.
        return when (chipsetType) {
            ChipsetType.WQ7033 -> wuqiProvider.get()
            ChipsetType.AB1562, ChipsetType.AB1565, ChipsetType.AB1577, ChipsetType.AB1585, ChipsetType.AB155X,
                ChipsetType.AB1568, ChipsetType.AB1595 -> lorvevelProvider.get()
            ChipsetType.JL7016, ChipsetType.JL7006, ChipsetType.JL7018 -> jieliProvider.get()
            ChipsetType.QCC5181, ChipsetType.QCC3084, ChipsetType.QCC3091, ChipsetType.QCC3095 -> qcommProvider.get()
            else -> throw MsdkException("FOTA provider unavailable")
        }
    }

    /**
     * Order matters here. A null or plugin feature yields the unavailable source before
     * isMockFeature is ever read, so a feature that is both plugin and mock gets
     * FotaDataSourceUnavailable. Only the real branch calls fotaProvider.get(), so an unsupported
     * chipset throws only there.
     */
    @ApiScope @Provides
    fun provideFotaApi(
        @Named(FOTA_FEATURE)
        fota: Feature?,
        fotaSettingsMapper: Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings>,
        fotaProgressMapper: Mapper<FotaStatus, FotaProgress>,
        fotaProvider: dagger.Lazy<IFotaProvider>
    ): FotaApiInternal = if (fota != null && !fota.isPlugin) {
    if (fota.isMockFeature) {
        FotaMockDataSource()
    } else {
        FotaDataSource(fotaProvider.get(), fotaSettingsMapper, fotaProgressMapper)
    }
} else {
    FotaDataSourceUnavailable()
}

    /**
     * The status check is tied to the Lorvevel provider alone, not to chipsetType. Any other chipset
     * gets the UNKNOWN-only fallback.
     */
    @ApiScope @Provides
    fun provideStatusCheckApi(
        @Named(CHECK_FOTA_FEATURE)
        checkFotaState: Feature?,
        @Named(LORVEVEL)
        lorvevelProvider: dagger.Lazy<IFotaProvider>,
        lastFotaStatusMapper: Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>
    ): CheckStatusApi {
        // Comparing with true treats a null feature the same as a non-Lorvevel one.
        return if (checkFotaState?.isLorvevelFeature == true) {
            CheckStatusDataSource(lorvevelProvider.get(), lastFotaStatusMapper)
        } else {
            CheckStatusApiUnavailable()
        }
    }

    /**
     * Turns each SDK connection state from the builder's observable into the domain
     * ConnectionState, using the mapper from MapperModule. Errors and completion from the source
     * pass through unchanged.
     */
    @ApiScope @Provides
    fun provideConnectionObserver(
        observer: p_2<SdkConnectionState>,
        mapper: Mapper<SdkConnectionState, ConnectionState>
    ): p_2<ConnectionState> = observer.map(mapper::map)

    /**
     * Reads the device from the transport component. Because the binding is ApiScope, the device
     * is fetched once per component and then reused.
     */
    @ApiScope @Provides
    fun provideDevice(transportComponent: TransportComponent): BluetoothDevice = transportComponent.getDevice()

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Calls mapper with obj and returns its result as is, with no cast or null check applied.
        @JvmStatic
        fun applyConnectionMapper(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
