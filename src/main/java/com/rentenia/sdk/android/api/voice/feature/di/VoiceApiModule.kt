/*
 * Chooses, from the device configuration, which voice-control and which voice-streaming data
 * source backs the SDK's voice API, then wraps each choice in a facade for callers. Every
 * candidate source arrives as a Dagger Lazy, so only the winning branch calls get(), and the other
 * sources are never built. The @RESULT-qualified source from each selector feeds the matching
 * repository provider. All bindings here are @ApiScope, so the selection is made once per
 * component.
 */
package com.rentenia.sdk.android.api.voice.feature.di

import dagger.Lazy as ApiProvider
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.external.VoiceStreamApi
import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.voice.feature.VoiceApiFacade
import com.rentenia.sdk.android.api.voice.feature.VoiceStreamApiFacade
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.transport.annotation.RPCGAIA
import com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES
import com.rentenia.sdk.android.transport.annotation.WUQI
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import calrelix.CoroutineRxScope
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.core.Observable
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import javax.inject.Named

@Module
class VoiceApiModule {

    /**
     * Branches are tested top to bottom and the first true one wins. DATA_CHAIN therefore
     * overrides any voice feature. A feature for which both isGaiaRpcFeature and isRpcFeature hold
     * gets rpcGaia, because that branch is tested first. A missing VOICE feature makes every safe
     * call null, so each comparison with true fails and the unavailable source is returned.
     */
    @RESULT
    @ApiScope
    @Provides
    fun provideVoiceApi(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider<IVoiceControlDataSource>,
        @MOCK
        mock: ApiProvider<IVoiceControlDataSource>,
        @AT
        at: ApiProvider<IVoiceControlDataSource>,
        @RACE
        lorvevel: ApiProvider<IVoiceControlDataSource>,
        @RPC
        rpc: ApiProvider<IVoiceControlDataSource>,
        @RPCGAIA
        rpcGaia: ApiProvider<IVoiceControlDataSource>,
        @Named(DATA_CHAIN)
        dataChain: ApiProvider<IVoiceControlDataSource>,
    ): IVoiceControlDataSource {
        val voiceFeature = deviceConfig.getFeature(FeatureType.VOICE)
        return when {
            deviceConfig.getFeature(FeatureType.DATA_CHAIN) != null -> dataChain.get()
            voiceFeature?.isMockFeature() == true -> mock.get()
            voiceFeature?.isAtFeature() == true -> at.get()
            voiceFeature?.isLorvevelRaceCustomFeature() == true -> lorvevel.get()
            voiceFeature?.isGaiaRpcFeature() == true -> rpcGaia.get()
            voiceFeature?.isRpcFeature() == true -> rpc.get()
            else -> unavailable.get()
        }
    }

    /**
     * Wraps the selected control source rather than a fixed implementation, so the facade is built
     * the same way whichever branch provideVoiceApi took.
     */
    @ApiScope
    @Provides
    fun provideVoiceRepository(
        @RESULT
        voiceApi: IVoiceControlDataSource,
        schedulerProvider: SchedulerProvider,
        rxScope: CoroutineRxScope?,
        plugins: Observable<List<CorePlugin>>,
        deviceConfig: DeviceConfig,
    ): VoiceApi {
        return VoiceApiFacade(voiceApi, schedulerProvider, plugins, rxScope, deviceConfig)
    }

    @RESULT
    @ApiScope
    @Provides
    fun provideVoiceStreamDataSource(
        deviceConfig: DeviceConfig,
        @UNAVAILABLE
        unavailable: ApiProvider<IVoiceStreamDataSource>,
        @MOCK
        mock: ApiProvider<IVoiceStreamDataSource>,
        @SIMPLEBYTES
        simple: ApiProvider<IVoiceStreamDataSource>,
        @Named(DATA_CHAIN)
        dataChain: ApiProvider<IVoiceStreamDataSource>,
        @WUQI
        wuqi: ApiProvider<IVoiceStreamDataSource>
    ): IVoiceStreamDataSource {
        val voiceFeature = deviceConfig.getFeature(FeatureType.VOICE_STREAMING)

        // The WQ7033 chipset check comes first, so that chip gets the wuqi source even when
        // DATA_CHAIN is configured. GAIA RPC has no branch here: a streaming feature for which
        // only isGaiaRpcFeature holds falls through to unavailable.
        return when {
            deviceConfig.model.chipset == ChipsetType.WQ7033 -> wuqi.get()
            deviceConfig.getFeature(FeatureType.DATA_CHAIN) != null -> dataChain.get()
            voiceFeature?.isMockFeature() == true -> mock.get()
            // AT, Lorvevel RACE and RPC streaming all share the same simple-bytes source.
            voiceFeature?.isAtFeature() == true -> simple.get()
            voiceFeature?.isLorvevelRaceCustomFeature() == true -> simple.get()
            voiceFeature?.isRpcFeature() == true -> simple.get()
            else -> unavailable.get()
        }
    }

    @ApiScope
    @Provides
    fun provideVoiceStreamRepository(
        @RESULT
        voiceStream: IVoiceStreamDataSource,
        schedulerProvider: SchedulerProvider,
        rxScope: CoroutineRxScope?,
        plugins: Observable<List<CorePlugin>>,
        deviceConfig: DeviceConfig,
    ): VoiceStreamApi {
        return VoiceStreamApiFacade(voiceStream, schedulerProvider, plugins, rxScope, deviceConfig)
    }


    /**
     * Yields the name of the primary connection service type only when the features list holds a
     * VOICE entry. With no VOICE entry, or with a null service type, the binding is null.
     */
    @Provides
    @ApiScope
    fun provideStringTransport(
        deviceConfig: DeviceConfig,
    ): String? = deviceConfig
        .features
        .find { it.type == FeatureType.VOICE }
        ?.let { deviceConfig.primaryConnectionServiceType }
        ?.name

    companion object {
        const val DATA_CHAIN = "data_chain"
    }
}
