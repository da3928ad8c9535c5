/*
 * Chooses, per API, which qualified implementation the SDK uses, then assembles the three choices
 * into the public EqApi. Each @RESULT provider reads a nullable Feature named for its API and
 * checks its flags in a fixed order. It calls get() only on the matching a_2 wrapper (imported as
 * dagger.Lazy), so candidates that are not chosen are never built. provideEqApi then passes the
 * three @RESULT picks to EqApiFacade, along with the scheduler, the plugin stream, the optional rx
 * scope, the plugin preset mapper and the EQ feature. All providers are @ApiScope, so each choice
 * is made once per component.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di

import dagger.Lazy as a_2
import com.rentenia.sdk.android.api.equalizer.feature.EqApiFacade
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi
import com.rentenia.sdk.android.api.external.EqApi
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset
import com.rentenia.sdk.android.api.model.eq.Preset
import com.rentenia.sdk.android.transport.annotation.AT
import com.rentenia.sdk.android.transport.annotation.GAIA
import com.rentenia.sdk.android.transport.annotation.RACE
import com.rentenia.sdk.android.transport.annotation.RPC
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.rentenia.sdk.annotation.MOCK
import com.rentenia.sdk.annotation.RESULT
import com.rentenia.sdk.annotation.UNAVAILABLE
import com.rentenia.sdk.di.scope.ApiScope
import dagger.Module
import dagger.Provides
import calrelix.CoroutineRxScope as e_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Named

@Module
class EqApiModule {

    @ApiScope
    @Provides
    fun provideEqApi(
        @RESULT generalEqApi: GeneralEqApi,
        @RESULT autoEqApi: AutoEqApi,
        @RESULT observeTrackApi: ObserveTrackApi,
        schedulerProvider: app.scheduling2.SchedulerProvider,
        pluginsObservable: p_2<List<CorePlugin>>,
        rxScope: e_2?,
        pluginPresetMapper: Mapper<Preset, CoreEqualizerPreset>,
        @Named(EqComponent.EQ) feature: Feature?
    ): EqApi = EqApiFacade(
        generalEqApi,
        autoEqApi,
        observeTrackApi,
        schedulerProvider,
        pluginsObservable,
        rxScope,
        pluginPresetMapper,
        feature
    )

    /**
     * The order of checks sets priority. A null feature gives UNAVAILABLE, and a mock flag wins
     * over any transport flag. After that the order is Lorvevel, GAIA, then RPC, and a feature with
     * none of them also gets UNAVAILABLE. Only the chosen branch calls get().
     */
    @ApiScope
    @Provides
    @RESULT
    fun provideGeneralEqApi(
        @Named(EqComponent.EQ) feature: Feature?,
        @MOCK mock: a_2<GeneralEqApi>,
        @UNAVAILABLE unavailable: a_2<GeneralEqApi>,
        @RACE lorvevel: a_2<GeneralEqApi>,
        @GAIA gaia: a_2<GeneralEqApi>,
        @RPC rpc: a_2<GeneralEqApi>
    ): GeneralEqApi = if (feature == null) {
        unavailable.get()
    } else if (feature.isMockFeature) {
        mock.get()
    } else if (feature.isLorvevelFeature) {
        lorvevel.get()
    } else if (feature.isGaiaFeature) {
        gaia.get()
    } else if (feature.isRpcFeature) {
        rpc.get()
    } else {
        unavailable.get()
    }

    /**
     * Reads the feature named OBSERVE_TRACK, not EQ. A mock flag wins, then AT is checked before
     * RPC. So a feature with both isAtFeature and isRpcFeature set gets the AT instance, and one
     * with neither gets UNAVAILABLE.
     */
    @ApiScope
    @Provides
    @RESULT
    fun provideObserveTrackApi(
        @Named(EqComponent.OBSERVE_TRACK) feature: Feature?,
        @UNAVAILABLE unavailable: a_2<ObserveTrackApi>,
        @MOCK mock: a_2<ObserveTrackApi>,
        @AT at: a_2<ObserveTrackApi>,
        @RPC rpc: a_2<ObserveTrackApi>
    ): ObserveTrackApi = if (feature == null) {
        unavailable.get()
    } else if (feature.isMockFeature) {
        mock.get()
    } else if (feature.isAtFeature) {
        at.get()
    } else if (feature.isRpcFeature) {
        rpc.get()
    } else {
        unavailable.get()
    }

    /**
     * Besides mock, AutoEqApi supports only AT. A feature with only isRpcFeature or isGaiaFeature
     * set falls to UNAVAILABLE here, even if the other APIs use that transport.
     */
    @ApiScope
    @Provides
    @RESULT
    fun provideAutoEqApi(
        @Named(EqComponent.AUTO_EQ) feature: Feature?,
        @UNAVAILABLE unavailable: a_2<AutoEqApi>,
        @MOCK mock: a_2<AutoEqApi>,
        @AT at: a_2<AutoEqApi>,
    ): AutoEqApi = if (feature == null) {
        unavailable.get()
    } else if (feature.isMockFeature) {
        mock.get()
    } else if (feature.isAtFeature) {
        at.get()
    } else {
        unavailable.get()
    }
}
