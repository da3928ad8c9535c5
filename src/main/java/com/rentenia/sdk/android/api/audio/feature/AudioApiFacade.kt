/*
 * Implements the audio side of the SDK by passing each audio call to a device-level API object and
 * tagging the result with a log name through the scheduler provider. Plugin-aware calls wrap the
 * device call in defer, so nothing reaches the device at build time. They then hand it as a
 * fallback to a router built from the call's config feature, the coroutine scope and any argument.
 * The router receives the first plugin list that pluginsObservable emits. The other calls go
 * straight to the device API. Static companion helpers expose the same device reads and writes
 * with the facade passed in explicitly.
 */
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
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.model.audio.HearingChange
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.scope.IRxScope
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.SingleSource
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import rx.completableLogged
import rx.observableLogged
import rx.singleLogged
import app.scheduling2.SchedulerProvider

/**
 * Holds one API object per audio feature, plus the scheduler provider used by every logged
 * wrapper. The two filter-id attributes are nullable; they are read only by the ANC and
 * transparency state writes. rxScope and deviceConfig feed the plugin routing.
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

                              private val pluginsObservable: Observable<List<CorePlugin>>,
                              private val rxScope: CoroutineRxScope?,
                              private val deviceConfig: DeviceConfig) : AudioApi {

    /**
     * A custom getter, so each access builds a new logged Single. The read skips plugin routing
     * and goes straight to ancFilterApi.
     */
    override val ANCFilter: Single<FilterState> get() {
        val method = "getANCFilter"
        return ancFilterApi.ANCFilter
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The write is deferred, so ancFilterApi.setANCFilter runs only if the routed source
     * subscribes to this fallback. The filter is also passed to the router as its argument.
     */
    override fun setANCFilter(filter: FilterState): Completable {
        val completable = Completable.defer { ancFilterApi.setANCFilter(filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC_FILTER), filter, ::SetANCFilterCompletable)
                .completableLogged(schedulerProvider, "setANCFilter")
    }

    /**
     * Adds MsdkServiceUnavailableException to the getter's Java signature, so Java callers see it
     * as a checked exception.
     */
    @get:Throws(MsdkServiceUnavailableException::class)
    override val supportedANCFilters: Single<List<Int>> get() {
        val method = "getSupportedANCFilters"
        return ancFilterApi.supportedANCFilters
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The ANC feature entry from deviceConfig selects the routing. A null entry is passed through
     * to the router as is.
     */
    override val ANCState: Single<State> get() {
        val method = "getANCState"
        val singleSource = Single.defer { ancApi.getANCState() }
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.ANC), ::GetAncStateSingle)
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The write goes through applyAncState, so ancFilterIdAttribute's default id is read when the
     * Completable is subscribed, not when setANCState is called.
     */
    override fun setANCState(state: State): Completable {
        val completable = Completable.defer { applyAncState(this, state) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC), state, ::SetANCStateCompletable)
                .completableLogged(schedulerProvider, "setANCState")
    }

    override val transparency: Single<Transparency> get() {
        val method = "getTransparency"
        // When the gain can't be read, the transparency state is reported with zero gain.
        val singleSource = Single.defer {
            // A failed gain read is replaced by a state read. If that second read also fails, its
            // error reaches the subscriber. The first error is dropped and is never reported.
            transparencyGainApi.getTransparencyGain()
                    .onErrorResumeNext { _: Throwable ->
                        transparencyApi.getTransparencyState().map { state: State ->
                            Transparency(state, Gain(0.0))
                        }
                    }
        }
        // Both the gain read and its fallback are routed under the TRANSPARENCY feature entry.
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY), ::GetTransparencySingle)
                .singleLogged(schedulerProvider, method)
    }

    /**
     * Routed under TRANSPARENCY_GAIN, unlike setTransparencyState, which uses TRANSPARENCY.
     * Changing either feature type changes which config entry the router sees.
     */
    override fun setTransparency(filter: Filter): Completable {
        val completable = Completable.defer { applyTransparencyFilter(this, filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY_GAIN), filter, ::SetTransparencyCompletable)
                .completableLogged(schedulerProvider, "setTransparency")
    }

    /**
     * The default transparency filter id is read at subscription, through applyTransparencyState.
     */
    override fun setTransparencyState(state: State): Completable {
        val completable = Completable.defer { applyTransparencyState(this, state) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.TRANSPARENCY), state, ::SetTransparencyStateToCompletable)
                .completableLogged(schedulerProvider, "setTransparencyState")
    }

    /**
     * Goes straight to transparencyApi, with no plugin routing.
     */
    @get:Throws(MsdkServiceUnavailableException::class)
    override val supportedTransparencyFilters: Single<List<Int>> get() {
        val method = "getSupportedTransparencyFilters"
        return transparencyApi.getSupportedTransparencyFilters()
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The AT presets bypass plugin routing. The getter calls transparencyPresetApi as soon as the
     * property is read.
     */
    override val ATOnMusic: Single<State> get() {
        val method = "getATOnMusic"
        return transparencyPresetApi.getATOnMusic()
                .singleLogged(schedulerProvider, method)
    }

    /**
     * Not deferred: transparencyPresetApi.setATOnMusic is invoked when this method is called. Only
     * the returned Completable waits for subscription.
     */
    override fun setATOnMusic(state: State): Completable {
        val method = "setATOnMusic"
        return transparencyPresetApi.setATOnMusic(state)
                .completableLogged(schedulerProvider, method)
    }

    /**
     * Same direct read as ATOnMusic, for the call preset.
     */
    override val ATOnCall: Single<State> get() {
        val method = "getATOnCall"
        return transparencyPresetApi.getATOnCall()
                .singleLogged(schedulerProvider, method)
    }

    /**
     * As with setATOnMusic, the preset API is invoked at call time, not at subscription.
     */
    override fun setATOnCall(state: State): Completable {
        val method = "setATOnCall"
        return transparencyPresetApi.setATOnCall(state)
                .completableLogged(schedulerProvider, method)
    }

    /**
     * The read and the write of the ANC gain both use the ANC_GAIN feature entry.
     */
    override val ANCGain: Single<Filter> get() {
        val method = "getANCGain"
        val singleSource = Single.defer { ancGainApi.getANCGain() }
        return pluginsObservable.toSingle(rxScope, singleSource,
                deviceConfig.getFeature(FeatureType.ANC_GAIN), ::GetAncGainSingle)
                .singleLogged(schedulerProvider, method)
    }

    /**
     * The write goes through applyAncFilter, which applyAncGain reuses for numbered filters.
     */
    override fun setANCGain(filter: Filter): Completable {
        val completable = Completable.defer { applyAncFilter(this, filter) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.ANC_GAIN), filter, ::SetANCGainCompletable)
                .completableLogged(schedulerProvider, "setANCGain")
    }

    /**
     * The same percent value is captured by the deferred device call and passed to the router as
     * its argument.
     */
    override fun increaseVolumeBy(percent: Int): Completable {
        val completable = Completable.defer { volumeControlApi.increaseVolumeBy(percent) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.VOLUME_CONTROL), percent, ::IncreaseVolumeByCompletable)
                .completableLogged(schedulerProvider, "increaseVolumeBy")
    }

    /**
     * Mirrors increaseVolumeBy under the same VOLUME_CONTROL feature entry.
     */
    override fun decreaseVolumeBy(percent: Int): Completable {
        val completable = Completable.defer { volumeControlApi.decreaseVolumeBy(percent) }
        return pluginsObservable.toCompletable(rxScope, completable,
                deviceConfig.getFeature(FeatureType.VOLUME_CONTROL), percent, ::DecreaseVolumeByCompletable)
                .completableLogged(schedulerProvider, "decreaseVolumeBy")
    }

    /**
     * Routed under the general AUDIO feature entry. The stream lasts as long as the source the
     * router picks for the first plugin list.
     */
    override fun observeHearingChange(): Observable<HearingChange> {
        val method = "observeHearingChange"
        val observable = Observable.defer { hearingChangeApi.observeHearingChange() }
        return pluginsObservable.toObservable(rxScope, observable,
                deviceConfig.getFeature(FeatureType.AUDIO), ::HearingChangeObservable)
                .observableLogged(schedulerProvider, method)
    }

    /**
     * Direct read; the output mode API is called as soon as the property is accessed.
     */
    override val outputMode: Single<AudioOutputMode> get() {
        val method = "getOutputMode"
        return audioOutputModeApi.getOutputMode()
                .singleLogged(schedulerProvider, method)
    }

    /**
     * Direct write; setOutputMode on the device API is called before any subscription.
     */
    override fun setOutputMode(mode: AudioOutputMode): Completable {
        val method = "setOutputMode"
        return audioOutputModeApi.setOutputMode(mode)
                .completableLogged(schedulerProvider, method)
    }


    /**
     * Routing shared by the plugin-aware calls: the first plugin list decides, through [router]
     * (built from the call's feature entry, its device fallback, the scope and its argument),
     * whether a plugin or the device API serves the call.
     */
    private fun <T : Any> Observable<List<CorePlugin>>.toSingle(
            rxScope: IRxScope?,
            fallback: Single<T>,
            feature: Feature?,
            router: (Feature?, Single<T>, IRxScope?) -> (List<CorePlugin>) -> SingleSource<T>
    ): Single<T> {
        // The router is built when the call is made, but it is applied only to the first plugin
        // list. take(1) ignores later lists. firstOrError turns a plugin stream that completes
        // without emitting into a NoSuchElementException.
        val route = router(feature, fallback, rxScope)
        return take(1).flatMapSingle { plugins -> route(plugins) }.firstOrError()
    }

    private fun <A> Observable<List<CorePlugin>>.toCompletable(
            rxScope: IRxScope?,
            fallback: Completable,
            feature: Feature?,
            argument: A,
            router: (Feature?, Completable, IRxScope?, A) -> (List<CorePlugin>) -> CompletableSource
    ): Completable {
        // The router gets the argument as well as the fallback. If the plugin stream completes
        // without emitting, the Completable completes and neither a plugin nor the device is
        // called.
        val route = router(feature, fallback, rxScope, argument)
        return take(1).flatMapCompletable { plugins -> route(plugins) }
    }

    private fun <T : Any> Observable<List<CorePlugin>>.toObservable(
            rxScope: IRxScope?,
            fallback: Observable<T>,
            feature: Feature?,
            router: (Feature?, Observable<T>, IRxScope?) -> (List<CorePlugin>) -> ObservableSource<T>
    ): Observable<T> {
        val route = router(feature, fallback, rxScope)
        // After take(1), switchMap only ever has one inner source, so values come only from the
        // route chosen for the first plugin list. An empty plugin stream completes with no values.
        return take(1).switchMap { plugins -> route(plugins) }
    }

    /**
     * These helpers take the facade as a parameter. They can reach its private API fields because
     * a companion object belongs to the same class.
     */
    companion object {
        /** The deferred device write of [setANCGain]. */
        @JvmStatic
        fun applyAncFilter(facade: AudioApiFacade, filter: Filter): Completable = facade.ancGainApi.setANCGain(filter)

        /** The deferred device write of [setTransparency]. */
        @JvmStatic
        fun applyTransparencyFilter(facade: AudioApiFacade, filter: Filter): Completable =
            facade.transparencyGainApi.setTransparencyGain(filter)

        /** The deferred device write of [setANCState]; the filter id is read at subscription. */
        @JvmStatic
        fun applyAncState(facade: AudioApiFacade, state: State): Completable =
            facade.ancApi.setANCState(state, facade.ancFilterIdAttribute?.defaultId)

        /** The deferred device write of [setTransparencyState]; the filter id is read at subscription. */
        @JvmStatic
        fun applyTransparencyState(facade: AudioApiFacade, state: State): Completable =
            facade.transparencyApi.setTransparencyState(state, facade.atFilterIdAttribute?.defaultId)

        /**
         * The int-valued writes of AudioFacadeIntCall: the gain of the filter with that number, as
         * [setANCGain] and [setTransparency] write a [Filter].
         */
        @JvmStatic
        fun applyAncGain(facade: AudioApiFacade, filterNumber: Int): Completable =
            applyAncFilter(facade, Filter.getFilterByNumber(filterNumber))

        /**
         * Converts the number to a Filter with Filter.getFilterByNumber, then writes it through
         * applyTransparencyFilter, just as applyAncGain does for ANC.
         */
        @JvmStatic
        fun applyTransparencyGain(facade: AudioApiFacade, filterNumber: Int): Completable =
            applyTransparencyFilter(facade, Filter.getFilterByNumber(filterNumber))

        /** The device reads behind [ANCState], [ANCGain] and [transparency], as static calls (see AudioFacadeCall). */
        @JvmStatic
        fun fetchAncState(facade: AudioApiFacade): Single<State> = facade.ancApi.getANCState()

        /**
         * Returns the raw device Single, without plugin routing or logging.
         */
        @JvmStatic
        fun fetchTransparencyState(facade: AudioApiFacade): Single<State> = facade.transparencyApi.getTransparencyState()

        /**
         * The same device call that ANCGain defers, here with no routing or logging.
         */
        @JvmStatic
        fun fetchAncGain(facade: AudioApiFacade): Single<Filter> = facade.ancGainApi.getANCGain()

        /**
         * Unlike the transparency property, this helper has no fallback to the state read. A
         * failed gain read reaches the caller as an error.
         */
        @JvmStatic
        fun fetchTransparencyGain(facade: AudioApiFacade): Single<Transparency> = facade.transparencyGainApi.getTransparencyGain()
    }
}
