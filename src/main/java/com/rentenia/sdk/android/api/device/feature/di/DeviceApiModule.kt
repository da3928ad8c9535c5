/*
 * Chooses, for each device capability, which protocol implementation the SDK uses, then wraps the
 * six choices in one facade. Every selector reads one FeatureType from DeviceConfig and checks its
 * flags in a fixed order. It calls get() on the first matching ApiProvider, or on the UNAVAILABLE
 * one when the feature is null or no flag matches. The result is cast to the capability interface
 * and qualified with RESULT, and provideVoiceRepository injects those six RESULT bindings into
 * DeviceApiFacade. ApiScope makes each choice at most once per component instance.
 */
package com.rentenia.sdk.android.api.device.feature.di

import dagger.Lazy

import com.rentenia.sdk.android.api.device.DeviceApiFacade
import com.rentenia.sdk.android.api.device.DeviceApiInternal
import com.rentenia.sdk.android.api.device.domain.api.CallStateApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi
import com.rentenia.sdk.android.api.device.domain.api.TwsApi
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.CUSTOMRACE
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope

import dagger.Module
import dagger.Provides

import calrelix.CoroutineRxScope

import app.scheduling2.SchedulerProvider

import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import io.reactivex.rxjava3.core.Observable

/**
 * A lazily built API implementation; each provider below builds only the one the device config
 * selects.
 */
typealias ApiProvider = Lazy<*>

@Module
class DeviceApiModule {

    // Call state has no plain RACE or GAIA branch, so a feature flagged only as Lorvevel or Gaia
    // falls to else and gets unavailable. The race parameter here carries the CUSTOMRACE
    // qualifier, not RACE.
    @ApiScope
    @Provides
    @RESULT
    fun provideCallStateApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @MOCK
        mock: ApiProvider,
        @AT
        at: ApiProvider,
        @CUSTOMRACE
        race: ApiProvider,
        @RPC
        rpc: ApiProvider
    ): CallStateApi {
        // A null feature goes to unavailable first, so the flag checks below never see null.
        val feature = deviceConfig.getFeature(FeatureType.CALL_STATE)
        // The first true branch wins, so the order sets priority: a feature flagged both AT and
        // mock resolves to at here, while provideDeviceApi checks mock first and would return mock
        // for the same flags. The cast throws ClassCastException if the selected Lazy yields an
        // object that is not a CallStateApi.
        return when {
            feature == null -> unavailable.get()
            feature.isAtFeature -> at.get()
            feature.isMockFeature -> mock.get()
            feature.isLorvevelRaceCustomFeature -> race.get()
            feature.isRpcFeature -> rpc.get()
            else -> unavailable.get()
        } as CallStateApi
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideDeviceApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @MOCK
        mock: ApiProvider,
        @AT
        at: ApiProvider,
        @RACE
        lorvevel: ApiProvider,
        @RPC
        rpc: ApiProvider,
        @GAIA
        gaia: ApiProvider
    ): DeviceApi {
        // Mock takes priority over AT here, the reverse of the call-state and device-ID selectors.
        val feature = deviceConfig.getFeature(FeatureType.DEVICE)
        return when {
            feature == null -> unavailable.get()
            feature.isMockFeature -> mock.get()
            feature.isAtFeature -> at.get()
            feature.isLorvevelFeature -> lorvevel.get()
            feature.isRpcFeature -> rpc.get()
            feature.isGaiaFeature -> gaia.get()
            else -> unavailable.get()
        } as DeviceApi
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideDeviceIdApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @MOCK
        mock: ApiProvider,
        @AT
        at: ApiProvider,
        @RACE
        race: ApiProvider,
        @CUSTOMRACE
        customRace: ApiProvider,
        @RPC
        rpc: ApiProvider,
        @GAIA
        gaia: ApiProvider
    ): DeviceIdApi {
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_ID)
        return when {
            feature == null -> unavailable.get()
            feature.isAtFeature -> at.get()
            feature.isMockFeature -> mock.get()
            // Plain Lorvevel is checked before custom race here, but provideDeviceInfoApi checks
            // custom race first. The order decides the result only when both flags are set.
            feature.isLorvevelFeature -> race.get()
            feature.isLorvevelRaceCustomFeature -> customRace.get()
            feature.isRpcFeature -> rpc.get()
            feature.isGaiaFeature -> gaia.get()
            else -> unavailable.get()
        } as DeviceIdApi
    }

    @ApiScope
    @Provides
    @RESULT
    fun provideDeviceInfoApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @MOCK
        mock: ApiProvider,
        @AT
        at: ApiProvider,
        @CUSTOMRACE
        customRace: ApiProvider,
        @RACE
        race: ApiProvider,
        @RPC
        rpc: ApiProvider,
        @GAIA
        gaia: ApiProvider
    ): DeviceInfoApi {
        val feature = deviceConfig.getFeature(FeatureType.DEVICE_INFO)
        return when {
            feature == null -> unavailable.get()
            feature.isAtFeature -> at.get()
            feature.isLorvevelRaceCustomFeature -> customRace.get()
            feature.isLorvevelFeature -> race.get()
            feature.isRpcFeature -> rpc.get()
            feature.isGaiaFeature -> gaia.get()
            // Mock is checked last here, so a feature that also carries the AT, custom race,
            // Lorvevel, RPC or Gaia flag resolves to that transport instead of the mock.
            feature.isMockFeature -> mock.get()
            else -> unavailable.get()
        } as DeviceInfoApi
    }

    /**
     * Here lorvevel is the RACE provider and race is the CUSTOMRACE one. There is no AT branch, so
     * an AT-only multipoint feature resolves to unavailable.
     */
    @ApiScope
    @Provides
    @RESULT
    fun provideMultipointApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @MOCK
        mock: ApiProvider,
        @RACE
        lorvevel: ApiProvider,
        @CUSTOMRACE
        race: ApiProvider,
        @GAIA
        gaia: ApiProvider,
        @RPC
        rpc: ApiProvider
    ): MultipointApi {
        val feature = deviceConfig.getFeature(FeatureType.MULTIPOINT)
        return when {
            feature == null -> unavailable.get()
            feature.isMockFeature -> mock.get()
            feature.isLorvevelFeature -> lorvevel.get()
            feature.isLorvevelRaceCustomFeature -> race.get()
            feature.isRpcFeature -> rpc.get()
            feature.isGaiaFeature -> gaia.get()
            else -> unavailable.get()
        } as MultipointApi
    }

    // TWS has no mock, AT or custom race branch, so a TWS_API feature carrying only those flags
    // resolves to unavailable.
    @ApiScope
    @Provides
    @RESULT
    fun provideTwsApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider,
        @RACE
        lorvevel: ApiProvider,
        @RPC
        rpc: ApiProvider,
        @GAIA
        gaia: ApiProvider
    ): TwsApi {
        val feature = deviceConfig.getFeature(FeatureType.TWS_API)
        return when {
            feature == null -> unavailable.get()
            feature.isLorvevelFeature -> lorvevel.get()
            feature.isRpcFeature -> rpc.get()
            feature.isGaiaFeature -> gaia.get()
            else -> unavailable.get()
        } as TwsApi
    }

    // Builds the single DeviceApiInternal that the component exposes. DeviceApiFacade takes
    // deviceApi before deviceInfoApi and plugins before rxScope, which differs from this parameter
    // list, so keep the constructor's positional order when adding arguments. Requesting the six
    // RESULT APIs here makes every selector above run when the facade is first built. rxScope may
    // be null and is passed on as it is.
    @ApiScope
    @Provides
    fun provideVoiceRepository(
        @RESULT deviceInfoApi: DeviceInfoApi,
        @RESULT deviceApi: DeviceApi,
        @RESULT deviceIdApi: DeviceIdApi,
        @RESULT twsApi: TwsApi,
        @RESULT multipointApi: MultipointApi,
        @RESULT callStateApi: CallStateApi,
        schedulerProvider: SchedulerProvider,
        chipsetType: ChipsetType,
        deviceType: DeviceType,
        rxScope: CoroutineRxScope?,
        plugins: Observable<List<CorePlugin>>,
        deviceConfig: DeviceConfig,
    ): DeviceApiInternal =
        DeviceApiFacade(
            deviceApi,
            deviceInfoApi,
            deviceIdApi,
            twsApi,
            multipointApi,
            callStateApi,
            schedulerProvider,
            chipsetType,
            deviceType,
            plugins,
            rxScope,
            deviceConfig
        )
}
