/*
 * Connects the SDK's noise-cancelling (ANC) and transparency controls to a Qualcomm GAIA
 * audio-curation device. Each read wraps a GetAudioCurationInfoRequest in a Single.create.
 * QualcommManager runs the request, and a subscriber feeds the reply into the emitter, with
 * singleTimeout turning silence into an error. Each write wraps a GaiaSetAudioCurationRequest in a
 * Completable.create, completed by a GaiaRequestListener. ANC and transparency share one device
 * mode and one ANC feature state, and the mode type decides which of the two is active. Getters
 * therefore combine the feature state with the current mode, and setters read the mode before
 * writing mode, then state, then (for transparency) the gain step. Gains pass through two
 * converters, and transparency gain also needs the device's step count.
 */
package com.rentenia.sdk.android.api.audio.data.common

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.ACFeature as AcFeature
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureState as AcFeatureState
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.FeatureStatus as AcFeatureStatus
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Mode as AncModeParam
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.ModeType as ByteEnumParam
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.Gain as Gain2
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.LeakthroughGainStep as LeakThroughGainStep
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.audiocuration.AudioCurationInfo
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter
import com.rentenia.sdk.android.api.audio.data.gaia.listeners.GaiaRequestListener
import com.rentenia.sdk.android.api.audio.data.gaia.requests.GaiaSetAudioCurationRequest
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.GaiaAcGainSubscriber
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.GaiaAcLeakThroughGainConfigurationSubscriber
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.GaiaAcLeakThroughGainStepSubscriber
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.GaiaAcModeSubscriber
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.GaiaAcStateSubscriber
import com.rentenia.sdk.android.api.audio.data.gaia.subscribers.HearingChangeSubscriber
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudPosition as AncMode
import com.qualcomm.qti.gaiaclient.core.requests.qtil.GetAudioCurationInfoRequest as AcInfoRequest
import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import rx.singleTimeout as singleWithTimeout
import app.scheduling2.SchedulerProvider

/**
 * Every device call goes through qcommManager. atFilterIdAttribute is read only by
 * getSupportedTransparencyFilters, and a null value there becomes an error, not a crash.
 */
class GaiaHearingDataProvider(
    qcommManager: QualcommManager?,
    private val schedulerProvider: SchedulerProvider,
    private val gaiaGainConverter: GaiaGainConverter,
    private val gaiaTransparencyGainConverter: GaiaTransparencyGainConverter,
    private val atFilterIdAttribute: FilterIdAttribute?
) : IAncAtDataProvider {

    /**
     * Holds the shared hearing-change stream. It is null until the first observeHearingChange
     * call, and null again after the stream's doFinally runs.
     */
    private var hearingChangeObservable: Observable<HearingChange>? = null

    /**
     * The constructor takes a nullable manager but requires a value, so passing null throws
     * NullPointerException when the provider is built.
     */
    private val qcommManager: QualcommManager = qcommManager!!

    override fun getSupportedANCFilters(): Single<List<Int>> {
        // Always fails with MsdkServiceUnavailableException, and no request is sent to the device.
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }

    override fun getANCGain(): Single<Filter> {
        SdkLog.i("GaiaAncAtDataProvider, getANCGain")
        // getGain yields the larger feed-forward gain as a core value. That value is written into
        // Filter.ANC1's gain and Filter.ANC1 is emitted, whatever mode is active.
        return getGain().map {
            Filter.ANC1.apply {
                gain = it
            }
        }
    }

    override fun setANCGain(filter: Filter): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setANCGain, filter = $filter")
        // Always fails with ApiException, and nothing is written to the device.
        return Completable.error(ApiException("ANC gain can't set to a Qualcomm device"))
    }

    override fun getANCFilter(): Single<FilterState> {
        SdkLog.i("GaiaAncAtDataProvider, getANCFilter")
        // Only the mode is read, so the returned FilterState is always ON. Its filter is the
        // mode's filter number.
        return getAcMode().map {
            FilterState(State.ON).apply {
                filter = it.filter
            }
        }
    }

    override fun setANCFilter(filter: FilterState): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setANCFilter, filter = $filter")
        // Only the filter number is written, as the mode index. The state held in the FilterState
        // is not applied.
        return setAcMode(filter.filter)
    }

    override fun getANCState(): Single<State> {
        SdkLog.i("GaiaAncAtDataProvider, getANCState")
        // Two device reads run in sequence: the ANC feature state first, then the mode.
        // ancStateFlow decides ON only when both agree.
        return getAcState().flatMap { state -> ancStateFlow(this, state) }
    }

    override fun setANCState(state: State, defaultFilter: Int?): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setANCState, state = $state, defaultFilter = $defaultFilter")
        // The mode is read first so that a request to turn ANC off can be skipped when ANC is not
        // the active mode.
        return getAcMode().flatMapCompletable { currentMode -> setAncStateForMode(state, this, defaultFilter, currentMode) }
    }

    override fun getTransparencyStepsCount(): Single<Int> {
        SdkLog.i("GaiaAncAtDataProvider, getTransparencyStepsCount")
        // Reads the leak-through gain configuration, and the subscriber emits the number of
        // transparency steps. Transparency gains are converted against this count.
        return Single.create<Int> { emitter -> subscribeTransparencyStepsCount(this, emitter) }.singleWithTimeout(1500, schedulerProvider,
            "Failed to get response for get Transparency steps count")
    }

    override fun getSupportedTransparencyFilters(): Single<List<Int>> {
        val atFilterIds = atFilterIdAttribute

        // Served from configuration, not from the device. A missing attribute becomes an
        // MsdkException error.
        if (atFilterIds != null) {
            return Single.just(atFilterIds.filterIds)
        } else {
            return Single.error(MsdkException("No Filter IDs were specified for this Device"))
        }
    }

    override fun getTransparencyFilter(): Single<Filter> {
        SdkLog.i("GaiaAncAtDataProvider, getTransparencyFilter")
        // The filter number comes from the current mode. Its gain comes from the device's
        // leak-through gain step, scaled by the step count.
        return getAcMode().flatMap { mode -> transparencyFilterFlow(this, mode) }
    }

    override fun getTransparency(): Single<Transparency> {
        SdkLog.i("GaiaAncAtDataProvider, getTransparency")
        // The transparency state is read first. OFF short-circuits to a gain of 0.0 without asking
        // for steps or the gain step.
        return getTransparencyState().flatMap { state -> transparencyFlow(this, state) }
    }

    override fun setTransparency(filter: Filter): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setTransparency, filter = $filter")
        // The current mode decides whether a filter of OFF has anything to turn off. Any other
        // filter triggers the mode, state and gain-step writes.
        return getAcMode().flatMapCompletable { currentMode -> setTransparencyFilter(filter, this, currentMode) }
    }

    override fun getTransparencyState(): Single<State> {
        SdkLog.i("GaiaAncAtDataProvider, getTransparencyState")
        // Same feature-state read as getANCState. The mode check instead tests for an AT mode
        // type.
        return getAcState().flatMap { state -> transparencyStateFlow(this, state) }
    }

    override fun setTransparencyState(state: State, defaultFilter: Int?): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setTransparencyState, state = $state, defaultFilter = $defaultFilter")
        // Mirrors setANCState, but checks transparency modes and falls back to
        // DEFAULT_TRANSPARENCY_FILTER.
        return getAcMode().flatMapCompletable { currentMode -> setTransparencyStateForMode(state, this, defaultFilter, currentMode) }
    }

    // The observable is cached so that all observers share one device subscription.
    override fun observeHearingChange(): Observable<HearingChange> {
        SdkLog.i("GaiaAncAtDataProvider, observeHearingChange")
        // Keeps the subscriber that the create block registers, so that doFinally can unregister
        // the same instance.
        var infoObservable: Subscriber? = null
        var cachedObservable = hearingChangeObservable
        if (cachedObservable == null) {
            // The create block runs when share connects upstream, which is on the first observer.
            // It registers one HearingChangeSubscriber that pushes device events into the emitter.
            cachedObservable = Observable.create<HearingChange> { emitter ->
                val infoSubscriber = HearingChangeSubscriber(emitter)
                qcommManager.subscribe(infoSubscriber)
                infoObservable = infoSubscriber
            }
                .doFinally {
                    // Upstream of share, so it runs only once the last observer has disposed (or the
                    // stream ends). Clearing the cache makes the next call build a fresh observable
                    // and register a new subscriber.
                    hearingChangeObservable = null
                    // The subscriber is unregistered only if the create block actually ran and set
                    // infoObservable.
                    infoObservable?.let { qcommManager.unsubscribe(it) }
                }
                .share()
                .subscribeOn(schedulerProvider.ioScheduler)
                .distinctUntilChanged()

            // distinctUntilChanged sits downstream of share, so each observer drops consecutive
            // equal HearingChange values on its own. The shared upstream is still subscribed on
            // the I/O scheduler.
            hearingChangeObservable = cachedObservable
        }

        return cachedObservable
    }

    private fun getAcGain(): Single<Gain2> {
        SdkLog.i("GaiaAncAtDataProvider, getAcGain")
        // Reads FEED_FORWARD_GAIN. The reply reaches the emitter through GaiaAcGainSubscriber, or
        // the Single fails with the given message when the 1500 timeout passes.
        return Single.create<Gain2> { emitter -> subscribeAcGain(this, emitter) }.singleWithTimeout(1500, schedulerProvider,
            "Failed to get response for get Gain")
    }

    private fun getAcLeakThroughGainStep(): Single<LeakThroughGainStep> {
        SdkLog.i("GaiaAncAtDataProvider, getAcLeakThroughGainStep")
        // Reads LEAKTHROUGH_GAIN_STEP, the current transparency level in device steps. The step is
        // converted to a core gain with the step count.
        return Single.create<LeakThroughGainStep> { emitter -> subscribeLeakThroughGainStep(this, emitter) }.singleWithTimeout(1500, schedulerProvider,
            "Failed to get response for get Gain")
    }

    private fun getAcMode(): Single<AncModeParam> {
        SdkLog.i("GaiaAncAtDataProvider, getAcMode")
        // Reads MODE. The result carries both the mode type, used for the ANC and transparency
        // checks, and the filter number.
        return Single.create<AncModeParam> { emitter -> subscribeAcMode(this, emitter) }.singleWithTimeout(1500, schedulerProvider,
            "Failed to get response for get Mode/Filter")
    }

    private fun getAcState(): Single<State> {
        SdkLog.i("GaiaAncAtDataProvider, getAcState")
        // The feature is always ANC, because ANC and transparency share this one feature state. A
        // null status makes this a query parameter rather than a value to set.
        val acFeatureState = AcFeatureState(AcFeature.ANC, null)
        return Single.create<State> { emitter ->
            qcommManager.executeRequest(
                AcInfoRequest(AudioCurationInfo.AC_FEATURE_STATE, acFeatureState, 1),
                GaiaAcStateSubscriber(emitter, qcommManager)
            )
        }.singleWithTimeout(1500, schedulerProvider,
            "Failed to get response for get AudioCuration state")
    }

    /**
     * Applies ANC's fallback filter, so null becomes 1 and 3 stays 3.
     */
    private fun Int?.getDefaultAncFilter(): Int = this ?: DEFAULT_ANC_FILTER

    /**
     * Applies transparency's fallback filter, so null becomes 5 and any given number is kept.
     */
    private fun Int?.getDefaultTransparencyFilter(): Int = this ?: DEFAULT_TRANSPARENCY_FILTER

    // Uses the higher of the left and right feed-forward gains.
    private fun getGain(): Single<Double> {
        SdkLog.i("GaiaAncAtDataProvider, getGain")
        return getAcGain().map { bestChannelsInfo -> gainOf(this, bestChannelsInfo) }
    }

    /**
     * Only ANC_ALL and ANC_LEFT count as ANC. Every other mode type, including the AT ones,
     * returns false.
     */
    private fun AncModeParam.isAncMode() : Boolean =
        when (modeType) {
            ByteEnumParam.ANC_ALL,
            ByteEnumParam.ANC_LEFT -> true
            else -> false
        }

    /**
     * Only AT_ALL and AT_LEFT count as transparency. Every other mode type returns false.
     */
    private fun AncModeParam.isTransparencyMode() : Boolean =
        when (modeType) {
            ByteEnumParam.AT_ALL,
            ByteEnumParam.AT_LEFT -> true
            else -> false
        }

    /**
     * Expects a step already in device units, as produced by getGaiaTransparencyGain.
     */
    private fun setAcLeakThroughGainStep(gainStep: Int): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setAcLeakThroughGainStep, gainStep = $gainStep")
        return setGaiaAcInfo(AudioCurationInfo.LEAKTHROUGH_GAIN_STEP, gainStep)
    }

    private fun setAcMode(modeIndex: Int): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setAcMode, modeIndex = $modeIndex")
        // The filter number is passed as the mode index, so choosing a filter also chooses ANC or
        // transparency on the device.
        return setGaiaAcInfo(AudioCurationInfo.MODE, AncModeParam(modeIndex))
    }

    private fun setAcState(state: State): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setAcState, state = $state")
        // Only ON enables the feature. Every other State value maps to DISABLED.
        val value = when (state) {
            State.ON -> AcFeatureStatus.ENABLED
            else -> AcFeatureStatus.DISABLED
        }

        // Written for the ANC feature even when transparency is being switched. The previously
        // written mode decides which curation the enabled state applies to.
        return setGaiaAcInfo(
            AudioCurationInfo.AC_FEATURE_STATE,
            AcFeatureState(AcFeature.ANC, value)
        )
    }

    /**
     * The request is built and sent only when the Completable is subscribed. Completion or error
     * comes from GaiaRequestListener, and unlike the reads no timeout is applied here.
     */
    private fun setGaiaAcInfo(acInfo: AudioCurationInfo, parameters: Any?): Completable {
        SdkLog.i("GaiaAncAtDataProvider, setGaiaAcInfo, acInfo = $acInfo, parameters = $parameters")
        return Completable.create { emitter ->
            val gaiaRequest = GaiaSetAudioCurationRequest(
                GaiaRequestListener(emitter),
                acInfo,
                parameters
            )
            qcommManager.executeRequest(gaiaRequest)
        }
    }

    companion object {
        /**
         * Mode indexes used when a caller turns ANC or transparency on without naming a filter.
         */
        private const val DEFAULT_ANC_FILTER = 1
        private const val DEFAULT_TRANSPARENCY_FILTER = 5

        /** The deferred state write of setTransparencyState and setANCState (see GaiaHearingStateCallable). */
        @JvmStatic
        fun setAcState(provider: GaiaHearingDataProvider, state: State): Completable = provider.setAcState(state)

        // The lambdas of the reads and writes above, as static calls for the merged holders
        // (GaiaHearingStateFunction, GaiaHearingQueryFunction, GaiaHearingFilterFunction,
        // GaiaHearingFilterCallable, GaiaHearingStateIntegerFunction, GaiaHearingConsumer).

        /** The flatMap of [getANCState]: ON only while the state is not OFF and an ANC mode is active. */
        @JvmStatic
        fun ancStateFlow(provider: GaiaHearingDataProvider, state: State): Single<State> =
            provider.getAcMode().map { gaiaMode -> ancStateOf(state, provider, gaiaMode) }

        @JvmStatic
        fun ancStateOf(state: State, provider: GaiaHearingDataProvider, gaiaMode: AncModeParam): State =
            with(provider) {
                // The feature state alone is not enough. For example, a state of ON with mode
                // AT_ALL reports ANC as OFF, because transparency holds the shared state.
                if (state != State.OFF && gaiaMode.isAncMode()) {
                    State.ON
                } else {
                    State.OFF
                }
            }

        /** The flatMap of [getTransparencyState]. */
        @JvmStatic
        fun transparencyStateFlow(provider: GaiaHearingDataProvider, state: State): Single<State> =
            provider.getAcMode().map { gaiaMode -> transparencyStateOf(state, provider, gaiaMode) }

        @JvmStatic
        fun transparencyStateOf(state: State, provider: GaiaHearingDataProvider, gaiaMode: AncModeParam): State =
            with(provider) {
                if (state != State.OFF && gaiaMode.isTransparencyMode()) {
                    State.ON
                } else {
                    State.OFF
                }
            }

        /** The flatMap of [setANCState] on the current mode. */
        @JvmStatic
        fun setAncStateForMode(state: State, provider: GaiaHearingDataProvider, defaultFilter: Int?, currentMode: AncModeParam): Completable =
            with(provider) {
                // Turning off writes DISABLED only when an ANC mode is active. Otherwise it
                // completes without a request, so transparency is left running.
                if (state == State.OFF) {
                    if (!currentMode.isAncMode()) {
                        return@with Completable.complete()
                    }
                    return@with setAcState(state)
                }
                // Turning on writes the mode first, so that enabling the state applies to ANC.
                // defer delays building the state request until the mode write has completed.
                setAcMode(defaultFilter.getDefaultAncFilter())
                    .andThen(Completable.defer { setAcState(state) })
            }

        /** The flatMap of [setTransparencyState] on the current mode. */
        @JvmStatic
        fun setTransparencyStateForMode(state: State, provider: GaiaHearingDataProvider, defaultFilter: Int?, currentMode: AncModeParam): Completable =
            with(provider) {
                // Turning off sends DISABLED only while an AT mode is active, so an active ANC
                // mode is not switched off.
                if (state == State.OFF) {
                    if (!currentMode.isTransparencyMode()) {
                        return@with Completable.complete()
                    }
                    return@with setAcState(state)
                }
                // Same ordering as ANC: the mode (given filter, or 5) goes first, and the state
                // write is deferred until that completes.
                setAcMode(defaultFilter.getDefaultTransparencyFilter())
                    .andThen(Completable.defer { setAcState(state) })
            }

        /** The flatMap of [getTransparencyFilter] on the current mode. */
        @JvmStatic
        fun transparencyFilterFlow(provider: GaiaHearingDataProvider, mode: AncModeParam): Single<Filter> =
            provider.getTransparencyStepsCount().flatMap { stepsCount ->
                provider.getAcLeakThroughGainStep().map { leakThroughGainStep ->
                    val coreTransparencyGain = provider.gaiaTransparencyGainConverter.getCoreTransparencyGain(
                        leakThroughGainStep.gainStep, stepsCount
                    )
                    // The filter is looked up by the mode's filter number, then given the
                    // converted gain, before being emitted.
                    Filter.getFilterByNumber(mode.filter).apply {
                        gain = coreTransparencyGain
                    }
                }
            }

        /** The flatMap of [getTransparency] on the transparency state. */
        @JvmStatic
        fun transparencyFlow(provider: GaiaHearingDataProvider, state: State): Single<Transparency> =
            if (state == State.OFF) {
                // OFF reports zero gain without any further device reads.
                Single.just(Transparency(state, 0.0))
            } else {
                provider.getTransparencyStepsCount().flatMap { stepsCount -> transparencyForSteps(provider, state, stepsCount) }
            }

        /**
         * The map of [transparencyForSteps] (GaiaHearingStateIntegerFunction's third kind, which holds the
         * provider, the state and the step count): the device's gain step as a [Transparency].
         */
        @JvmStatic
        fun `setTransparency$lambda$6`(provider: GaiaHearingDataProvider, stepsCount: Int, state: State, leakThroughGainStep: LeakThroughGainStep): Transparency =
            Transparency(state, provider.gaiaTransparencyGainConverter.getCoreTransparencyGain(leakThroughGainStep.gainStep, stepsCount))

        /**
         * Reads the gain step only after the step count is known, then converts the step to a core
         * gain against that count.
         */
        @JvmStatic
        fun transparencyForSteps(provider: GaiaHearingDataProvider, state: State, stepsCount: Int): Single<Transparency> =
            provider.getAcLeakThroughGainStep().map { leakThroughGainStep ->
                val coreTransparencyGain = provider.gaiaTransparencyGainConverter.getCoreTransparencyGain(
                    leakThroughGainStep.gainStep, stepsCount
                )
                Transparency(state, coreTransparencyGain)
            }

        /** The flatMapCompletable of [setTransparency] on the current mode. */
        @JvmStatic
        fun setTransparencyFilter(filter: Filter, provider: GaiaHearingDataProvider, currentMode: AncModeParam): Completable =
            with(provider) {
                // Compared by filter number. OFF disables the shared state only if transparency is
                // active, and otherwise completes without a request.
                if (filter.filterNumber == Filter.OFF.filterNumber) {
                    if (!currentMode.isTransparencyMode()) {
                        return@with Completable.complete()
                    }
                    return@with setAcState(State.OFF)
                }
                // The step count is fetched first, because the filter's gain must be converted
                // into a device step.
                getTransparencyStepsCount().flatMapCompletable { stepsCount -> setTransparencyWithSteps(provider, filter, stepsCount) }
            }

        /**
         * First write of the chain: the filter number becomes the mode, which selects transparency
         * before the state is enabled.
         */
        @JvmStatic
        fun setTransparencyWithSteps(provider: GaiaHearingDataProvider, filter: Filter, stepsCount: Int): Completable =
            provider.setAcMode(filter.filterNumber)
                .andThen(Completable.defer { enableTransparencyWithGain(provider, filter, stepsCount) })

        /**
         * Second write: enables the shared state. The gain-step write is deferred until this
         * completes.
         */
        @JvmStatic
        fun enableTransparencyWithGain(provider: GaiaHearingDataProvider, filter: Filter, stepsCount: Int): Completable =
            provider.setAcState(State.ON)
                .andThen(Completable.defer { setTransparencyGain(provider, filter, stepsCount) })

        /**
         * Last write: converts the filter's core gain to a device step. For example, the converter
         * maps a given gain against a step count of N into a step for LEAKTHROUGH_GAIN_STEP.
         */
        @JvmStatic
        fun setTransparencyGain(provider: GaiaHearingDataProvider, filter: Filter, stepsCount: Int): Completable =
            provider.setAcLeakThroughGainStep(
                provider.gaiaTransparencyGainConverter.getGaiaTransparencyGain(
                    filter.gain, stepsCount
                )
            )

        /** The map of [getGain]: uses the higher of the left and right feed-forward gains. */
        @JvmStatic
        fun gainOf(provider: GaiaHearingDataProvider, bestChannelsInfo: Gain2): Double {
            // Takes the first gain listed for each earbud position. A missing position or missing
            // entry counts as 0.
            val leftGain: Int = bestChannelsInfo.gains[AncMode.LEFT]?.get(0)?.value ?: 0

            val rightGain: Int = bestChannelsInfo.gains[AncMode.RIGHT]?.get(0)?.value ?: 0
            // Example: left 120 and right 200 give 200. When the two are equal, the right value is
            // used, which is the same number.
            val maxGainResponse = if (leftGain > rightGain) leftGain else rightGain
            // The larger raw gain is converted to a core gain, with the fixed arguments 255 and 0
            // passed to the converter.
            return provider.gaiaGainConverter.convertToCoreGain(255, 0, maxGainResponse)
        }

        /** The Single.create bodies of the device reads. */
        @JvmStatic
        fun subscribeAcGain(provider: GaiaHearingDataProvider, emitter: SingleEmitter<Gain2>) {
            // Each subscriber also receives the manager along with the emitter that it settles.
            provider.qcommManager.executeRequest(
                AcInfoRequest(AudioCurationInfo.FEED_FORWARD_GAIN, 1),
                GaiaAcGainSubscriber(emitter, provider.qcommManager)
            )
        }

        @JvmStatic
        fun subscribeLeakThroughGainStep(provider: GaiaHearingDataProvider, emitter: SingleEmitter<LeakThroughGainStep>) {
            // The emitted LeakthroughGainStep carries gainStep, which the transparency read paths
            // convert with the step count.
            provider.qcommManager.executeRequest(
                AcInfoRequest(AudioCurationInfo.LEAKTHROUGH_GAIN_STEP, 1),
                GaiaAcLeakThroughGainStepSubscriber(emitter, provider.qcommManager)
            )
        }

        @JvmStatic
        fun subscribeAcMode(provider: GaiaHearingDataProvider, emitter: SingleEmitter<AncModeParam>) {
            // The emitted Mode supplies modeType for isAncMode and isTransparencyMode, and filter
            // for the filter lookups.
            provider.qcommManager.executeRequest(
                AcInfoRequest(AudioCurationInfo.MODE, 1),
                GaiaAcModeSubscriber(emitter, provider.qcommManager)
            )
        }

        @JvmStatic
        fun subscribeTransparencyStepsCount(provider: GaiaHearingDataProvider, emitter: SingleEmitter<Int>) {
            // The configuration subscriber emits an Int step count. The transparency gain
            // conversions use that count in both directions.
            provider.qcommManager.executeRequest(
                AcInfoRequest(AudioCurationInfo.LEAKTHROUGH_GAIN_CONFIGURATION, 1),
                GaiaAcLeakThroughGainConfigurationSubscriber(emitter, provider.qcommManager)
            )
        }
    }
}
