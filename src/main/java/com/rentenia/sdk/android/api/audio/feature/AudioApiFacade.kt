package com.rentenia.sdk.android.api.audio.feature

import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi
import com.rentenia.sdk.android.api.external.AudioApi
import com.rentenia.sdk.android.api.model.audio.AudioOutputMode
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.FilterState
import com.rentenia.sdk.android.api.model.audio.Transparency
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import calrelix.CoroutineRxScope
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider

/**
 * Implements AudioApi by delegating to the per-feature APIs. Calls with a deferred source go
 * through pluginsObservable, together with that feature's DeviceConfig entry and any argument. The
 * other calls go straight to their API. Every result is wrapped by the logged helpers using
 * schedulerProvider.
 */
internal class AudioApiFacade(private val ancApi: AncApi,
                              private val ancFilterApi: AncFilterApi,
                              private val ancGainApi: AncGainApi,
                              private val hearingChangeApi: HearingChangeApi,

                              private val volumeControlApi: VolumeControlApi,

                              private val transparencyApi: TransparencyApi,
                              private val transparencyGainApi: TransparencyGainApi,
                              private val transparencyPresetApi: TransparencyPresetApi,

                              private val audioOutputModeApi: AudioOutputModeApi,

                              private val schedulerProvider: SchedulerProvider,

                              private val atFilterIdAttribute: FilterIdAttribute?,
                              private val ancFilterIdAttribute: FilterIdAttribute?,

                              private val pluginsObservable: Observable<PluginProvider>,
                              private val rxScope: CoroutineRxScope?,
                              private val deviceConfig: DeviceConfig) : AudioApi {

    /**
     * This read skips plugin routing, while setANCFilter goes through it.
     */
    override fun getANCFilter(): Single<FilterState> {
        val method = "getANCFilter"
        return ancFilterApi.getANCFilter()
                .singleLogged(schedulerProvider, method)
    }

    override fun setANCFilter(filter: FilterState): Completable {
        // Deferring means setANCFilter is only called when toCompletable subscribes to this
        // source, so the plugin routing decides whether and when the device call runs. The same
        // holds for every other deferred source in this class.
        val completable = Completable.defer { ancFilterApi.setANCFilter(filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC_FILTER), filter)
                .completableLogged(schedulerProvider, "setANCFilter")
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedANCFilters(): Single<Set<FilterState>> {
        val method = "getSupportedANCFilters"
        return ancFilterApi.getSupportedANCFilters()
                .singleLogged(schedulerProvider, method)
    }

    override fun getANCState(): Single<State> {
        val method = "getANCState"
        val singleSource = Single.defer { ancApi.getANCState() }
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.ANC))
                .singleLogged(schedulerProvider, method)
    }

    override fun setANCState(state: State): Completable {
        // A null attribute passes a null filter id. The id is read at subscription, not when
        // setANCState is called.
        val completable = Completable.defer { ancApi.setANCState(state, ancFilterIdAttribute?.defaultId) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC), state)
                .completableLogged(schedulerProvider, "setANCState")
    }

    override fun getTransparency(): Single<Transparency> {
        val method = "getTransparency"
        // When the gain can't be read, the transparency state is reported with zero gain.
        val singleSource = Single.defer {
            // If the fallback state read also fails, that second error is what the caller
            // receives.
            transparencyGainApi.getTransparencyGain()
                    .onErrorResumeNext { _: Throwable ->
                        transparencyApi.getTransparencyState().map { state: State ->
                            Transparency(state, Gain(0.0))
                        }
                    }
        }
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY))
                .singleLogged(schedulerProvider, method)
    }

    override fun setTransparency(filter: Filter): Completable {
        // The setter is routed with the TRANSPARENCY_GAIN feature, while getTransparency and
        // setTransparencyState use TRANSPARENCY.
        val completable = Completable.defer { transparencyGainApi.setTransparencyGain(filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY_GAIN), filter)
                .completableLogged(schedulerProvider, "setTransparency")
    }

    override fun setTransparencyState(state: State): Completable {
        // A null attribute passes a null filter id. The id is read at subscription time.
        val completable = Completable.defer { transparencyApi.setTransparencyState(state, atFilterIdAttribute?.defaultId) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY), state)
                .completableLogged(schedulerProvider, "setTransparencyState")
    }

    @Throws(MsdkServiceUnavailableException::class)
    override fun getSupportedTransparencyFilters(): Single<Set<FilterState>> {
        val method = "getSupportedTransparencyFilters"
        return transparencyApi.getSupportedTransparencyFilters()
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The AT preset calls are not deferred, so the preset API is called as soon as this method
     * runs, before anyone subscribes.
     */
    override fun getATOnMusic(): Single<State> {
        val method = "getATOnMusic"
        return transparencyPresetApi.getATOnMusic()
                .singleLogged(schedulerProvider, method)
    }

    override fun setATOnMusic(state: State): Completable {
        val method = "setATOnMusic"
        return transparencyPresetApi.setATOnMusic(state)
                .completableLogged(schedulerProvider, method)
    }

    override fun getATOnCall(): Single<State> {
        val method = "getATOnCall"
        return transparencyPresetApi.getATOnCall()
                .singleLogged(schedulerProvider, method)
    }

    override fun setATOnCall(state: State): Completable {
        val method = "setATOnCall"
        return transparencyPresetApi.setATOnCall(state)
                .completableLogged(schedulerProvider, method)
    }

    override fun getANCGain(): Single<Filter> {
        val method = "getANCGain"
        val singleSource = Single.defer { ancGainApi.getANCGain() }
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.ANC_GAIN))
                .singleLogged(schedulerProvider, method)
    }

    override fun setANCGain(filter: Filter): Completable {
        val completable = Completable.defer { ancGainApi.setANCGain(filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC_GAIN), filter)
                .completableLogged(schedulerProvider, "setANCGain")
    }

    /**
     * percent is not range-checked here. It goes unchanged to the volume API and, as the argument,
     * to plugin routing.
     */
    override fun increaseVolumeBy(percent: Int): Completable {
        val completable = Completable.defer { volumeControlApi.increaseVolumeBy(percent) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.VOLUME_CONTROL), percent)
                .completableLogged(schedulerProvider, "increaseVolumeBy")
    }

    /**
     * percent is passed unchanged, as in increaseVolumeBy.
     */
    override fun decreaseVolumeBy(percent: Int): Completable {
        val completable = Completable.defer { volumeControlApi.decreaseVolumeBy(percent) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.VOLUME_CONTROL), percent)
                .completableLogged(schedulerProvider, "decreaseVolumeBy")
    }

    /**
     * Routed under the AUDIO feature. Each subscription opens a new hearing-change stream.
     */
    override fun observeHearingChange(): Observable<Pair<Audio, Audio>> {
        val method = "observeHearingChange"
        val observable = Observable.defer { hearingChangeApi.observeHearingChange() }
        return pluginsObservable.toObservable(rxScope, observable,
                deviceConfig.getFeature(FeatureType.AUDIO))
                .observableLogged(schedulerProvider, method)
    }

    /**
     * Output mode reads and writes skip plugin routing and go straight to audioOutputModeApi.
     */
    override fun getOutputMode(): Single<AudioOutputMode> {
        val method = "getOutputMode"
        return audioOutputModeApi.getOutputMode()
                .singleLogged(schedulerProvider, method)
    }

    override fun setOutputMode(mode: AudioOutputMode): Completable {
        val method = "setOutputMode"
        return audioOutputModeApi.setOutputMode(mode)
                .completableLogged(schedulerProvider, method)
    }

}
