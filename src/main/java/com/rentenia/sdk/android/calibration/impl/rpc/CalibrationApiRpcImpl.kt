/*
 * Talks to a device's calibration service. Each call builds a protobuf request with the request
 * provider, sends it through the transport, parses the returned bytes into entities and maps those
 * to API models. Reads, reset and non-ON set calls are one-shot Singles or Completables that
 * subscribe on the io scheduler and parse on the single scheduler. Setting ON instead subscribes
 * to the transport's incoming data and pushes parsed calibration events into a shared
 * PublishSubject, which observeCalibration exposes. calibrationDisposable lets only one such
 * stream run, and resetStreamSubject clears it when the stream ends.
 */
package com.rentenia.sdk.android.calibration.impl.rpc

import androidx.annotation.VisibleForTesting
import com.rentenia.sdk.android.api.model.calibration.Calibration
import com.rentenia.sdk.android.api.model.calibration.CalibrationEvent
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi
import com.rentenia.sdk.android.calibration.impl.entity.Calibration as EntityCalibration
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent as EntityCalibrationEvent
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings as EntityCalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.State as EntityState
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.utils.mapper.Mapper
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import app.scheduling2.SchedulerProvider

/**
 * Outgoing state and settings are mapped from domain to entity, and incoming calibrations and
 * events from entity to API model; the provider builds requests and parses replies for the same
 * message type the transport carries.
 */
internal class CalibrationApiRpcImpl @Inject constructor(
    private val domainCalibrationSettingsMapper: Mapper<CalibrationSettings, EntityCalibrationSettings>,
    private val domainStateMapper: Mapper<State, EntityState>,
    private val calibrationMapper: Mapper<EntityCalibration, Calibration>,
    private val calibrationStateMapper: Mapper<EntityCalibrationEvent, CalibrationEvent>,
    private val calibrationProvider: ICalibrationRequestProvider<GeneratedMessageLite<*, *>>,
    private val transport: ITransport<GeneratedMessageLite<*, *>>,
    private val schedulers: SchedulerProvider
) : InternalCalibrationApi {

    /**
     * A getter, so the scheduler is read from the provider on each use rather than captured at
     * construction.
     */
    private val ioScheduler get() = schedulers.ioScheduler

    private val singleScheduler get() = schedulers.singleScheduler

    /**
     * Single.just(0).flatMap defers fetchCalibration to subscription time, so each subscriber
     * builds and sends its own request; getCalibrations and resetCalibration use the same shape.
     */
    override fun getCalibration(): Single<Calibration> =
        Single.just(0)
            .flatMap { fetchCalibration(it) }

    private fun fetchCalibration(it: Int): Single<Calibration> {
        // subscribeOn puts the transport call on the io scheduler, while observeOn moves parsing
        // and mapping onto the single scheduler; an exception thrown while parsing or mapping
        // becomes the Single's error.
        return calibrationProvider.getCalibrationRequest()
            .let(transport::getDataFromTheDevice)
            .observeOn(singleScheduler)
            .map(this::parseCalibration)
            .subscribeOn(ioScheduler)
    }

    private fun parseCalibration(bytes: ByteArray): Calibration {
        val calibration = calibrationProvider.getCalibrationResponse(bytes)
        return calibrationMapper.map(calibration)
    }

    /**
     * Non-null while a started calibration stream is subscribed; startCalibration starts only when
     * it is null, and resetStreamSubject sets it back to null.
     */
    @VisibleForTesting
    internal var calibrationDisposable: Disposable? = null

    /**
     * Sends the same request as fetchCalibration, but parses the reply as a list of calibrations.
     */
    private fun fetchCalibrations(it: Int): Single<List<Calibration>> {
        return calibrationProvider.getCalibrationRequest()
            .let(transport::getDataFromTheDevice)
            .observeOn(singleScheduler)
            .map(this::parseCalibrations)
            .subscribeOn(ioScheduler)
    }

    private fun parseCalibrations(bytes: ByteArray): List<Calibration> {
        // Entities are mapped in order; an empty parsed list gives an empty result.
        val calibrations = calibrationProvider.getCalibrationsResponse(bytes)
        return calibrations.map { calibrationMapper.map(it) }
    }

    private fun parseCalibrationEvent(bytes: ByteArray): EntityCalibrationEvent {
        return calibrationProvider.getCalibrationStateResponse(bytes)
    }

    /**
     * Shared by every observeCalibration subscriber. As a PublishSubject it passes on only events
     * emitted after a subscriber joins, and once onError has been called it delivers nothing
     * further.
     */
    @VisibleForTesting
    internal val calibrationStreamSubject = PublishSubject.create<EntityCalibrationEvent>()

    /**
     * Serves as the filter in startCalibration that lets only calibration state responses through
     * from the incoming data.
     */
    private fun isCalibrationStateResponse(bytes: ByteArray): Boolean =
        bytes.let(calibrationProvider::isCalibrationStateResponse)

    override fun getCalibrations(): Single<List<Calibration>> =
        Single.just(0)
            .flatMap { fetchCalibrations(it) }

    /**
     * Drops the INITIAL marker emitted by resetStreamSubject, so subscribers see only real events,
     * mapped to the API type; failures from handleCalibrationEvent and reportStreamError arrive as
     * onError.
     */
    override fun observeCalibration(): Observable<CalibrationEvent> {
        return calibrationStreamSubject.filter { isNotInitial(it) }
            .map(calibrationStateMapper::map)
            .subscribeOn(ioScheduler)
    }

    /**
     * ignoreElement discards the Boolean from resetCalibrationResponse, so the Completable
     * completes once a reply has been parsed, whatever its value; a transport or parse failure
     * makes it error.
     */
    private fun fetchResetCalibration(it: Int): Completable {
        return calibrationProvider.resetCalibrationRequest()
            .let(transport::getDataFromTheDevice)
            .observeOn(singleScheduler)
            .map(this::resetCalibrationResponse)
            .subscribeOn(ioScheduler)
            .ignoreElement()
    }

    private fun resetCalibrationResponse(bytes: ByteArray): Boolean {
        return bytes.let(calibrationProvider::resetCalibrationResponse)
    }

    override fun resetCalibration(): Completable {
        return Single.just(0)
            .flatMapCompletable { fetchResetCalibration(it) }
    }

    /**
     * Sends the mapped state with null settings. As with reset, it completes once the reply is
     * parsed and drops that reply's Boolean.
     */
    private fun fetchSetCalibration(state: State, it: Int): Completable {
        return domainStateMapper.map(state)
            .let { stateEntity ->
                calibrationProvider.setCalibrationRequest(stateEntity, null)
            }.let(transport::getDataFromTheDevice)
            .observeOn(singleScheduler)
            .map(this::setCalibrationResponse)
            .subscribeOn(ioScheduler)
            .ignoreElement()
    }

    private fun setCalibrationResponse(bytes: ByteArray): Boolean {
        return bytes.let(calibrationProvider::setCalibrationResponse)
    }

    /**
     * Returns nothing. The request goes out when observeIncomingData is subscribed, and results
     * reach callers only through calibrationStreamSubject.
     */
    private fun startCalibration(state: State, settings: CalibrationSettings?, it: Int) {
        // Only one start runs at a time; while an earlier start still waits for its final state
        // response, another ON returns without sending a request.
        if (calibrationDisposable == null) {
            // Null settings stay null through the safe call, so setCalibrationRequest then
            // receives the state alone.
            val source = state.let { stateEntity ->
                domainStateMapper.map(stateEntity)
            }.let { stateEntity ->
                settings?.let { calibrationSettingsEntity ->
                    domainCalibrationSettingsMapper.map(calibrationSettingsEntity)
                }.let { calibrationSettingsEntity ->
                    calibrationProvider.setCalibrationRequest(stateEntity, calibrationSettingsEntity)
                }
            }.let(transport::observeIncomingData)
                .subscribeOn(ioScheduler)
                .observeOn(singleScheduler)
            // Forwards every incoming calibration state response and drops other traffic, up to
            // and including the first state that is not MOVEMENT, which ends the calibration.
            calibrationDisposable = source
                .filter(this::isCalibrationStateResponse)
                .map(this::parseCalibrationEvent)
                .takeUntil { it != EntityCalibrationEvent.MOVEMENT }
                // Once the final state response has been handled, reset the stream and release the subscription
                .doFinally { resetStreamSubject() }
                .subscribeBy(onNext = this::handleCalibrationEvent, onError = this::reportStreamError)
        }
    }

    /**
     * Passes transport or parsing failures of the start stream on to observers; doFinally still
     * resets the guard afterwards.
     */
    private fun reportStreamError(error: Throwable) {
        calibrationStreamSubject.onError(error)
    }

    /**
     * Example: for the stream MOVEMENT, MOVEMENT, ERROR, both MOVEMENTs go out through onNext.
     * takeUntil passes ERROR on as its last item, this method turns it into onError with an
     * ApiException, and doFinally then runs resetStreamSubject.
     */
    private fun handleCalibrationEvent(event: EntityCalibrationEvent) {
        when (event) {
            // ERROR ends the subject with an error instead of being forwarded, so observers get an
            // ApiException rather than an ERROR value.
            EntityCalibrationEvent.ERROR -> calibrationStreamSubject.onError(ApiException("calibration error"))
            else -> calibrationStreamSubject.onNext(event)
        }
    }

    /**
     * Emits INITIAL, which observeCalibration filters out, then disposes and clears
     * calibrationDisposable so the next ON can start; when no stream is running, the safe call
     * skips disposal.
     */
    private fun resetStreamSubject() =
        calibrationStreamSubject.onNext(EntityCalibrationEvent.INITIAL).also {
            calibrationDisposable?.dispose()
            // This step is required: startCalibration treats any non-null value as a running
            // calibration and would otherwise ignore every later ON.
            calibrationDisposable = null
        }


    /**
     * For ON, the Completable completes as soon as startCalibration has subscribed, without
     * waiting for calibration to finish, and progress arrives on observeCalibration. Any other
     * state is a single request and reply through fetchSetCalibration.
     */
    override fun setCalibration(state: State, settings: CalibrationSettings?): Completable {
        return when (state) {
            // startCalibration runs on the single scheduler, which is also where the start
            // stream's events are handled after its observeOn.
            State.ON -> Single.just(0)
                .observeOn(singleScheduler)
                .doOnSuccess { startCalibration(state, settings, it) }
                .ignoreElement()
            else -> Single.just(0)
                .observeOn(singleScheduler)
                .flatMapCompletable { fetchSetCalibration(state, it) }
        }
    }

    companion object {
        /** The final step of the calibration stream: a fresh stream subject for the next one. */
        @JvmStatic
        fun resetStreamSubject(impl: CalibrationApiRpcImpl) {
            // Lets code holding an instance run the same reset; when no calibration is running, it
            // only emits INITIAL.
            impl.resetStreamSubject()
        }

        // The Rx adapter CalibrationRpcOperator hands its value to the wrapped step.
        @JvmStatic
        fun mapSetCalibration(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /**
         * Like the other map helpers here, applies fn to value and returns whatever it returns,
         * with no type check.
         */
        @JvmStatic
        fun mapGetCalibration(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapCalibrationState(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapResetCalibration(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapCalibrationSettings(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapCalibrationEvents(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** CalibrationRpcOperator's Rx filter: the wrapped test. */
        @JvmStatic
        fun filterCalibrationEvents(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        // The Rx adapter UiFunctionDispatcher hands its value to the wrapped step.
        @JvmStatic
        fun mapCalibrationResponse(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapCalibrationResult(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        @JvmStatic
        fun mapCalibrationStatus(fn: (Any?) -> Any?, value: Any?): Any? = fn(value)

        /** UiFunctionDispatcher's Rx filter: the wrapped test. */
        @JvmStatic
        fun matchesCalibrationResponse(fn: (Any?) -> Any?, value: Any?): Boolean = fn(value) as Boolean

        /** The flatMapCompletable of the OFF path above, as a static call for the merged holder SelectorLambda. */
        @JvmStatic
        fun fetchSetCalibration(impl: CalibrationApiRpcImpl, state: State, it: Int): Completable = impl.fetchSetCalibration(state, it)

        /** The filter of [observeCalibration], static as StaticDispatchFunction calls it. */
        @JvmStatic
        fun isNotInitial(event: EntityCalibrationEvent): Boolean {
            // INITIAL serves only as the reset marker from resetStreamSubject, so it is kept from
            // observers.
            return event != EntityCalibrationEvent.INITIAL
        }

        // The steps of the merged Function1 holder CalibrationRpcFunction (kind in brackets), each the
        // lambda or method reference of this class that its name and argument type point to. The
        // Unit steps return Any so that the holder's invoke gets Unit back (a Unit fun is void).

        /** [0] fetchCalibrations' map. */
        @JvmStatic
        fun parseCalibrations(impl: CalibrationApiRpcImpl, bytes: ByteArray): List<Calibration> = impl.parseCalibrations(bytes)

        /** [1] getCalibration's flatMap. */
        @JvmStatic
        fun onSetCalibrationResult(impl: CalibrationApiRpcImpl, it: Int): Single<Calibration> = impl.fetchCalibration(it)

        /** [2] resetCalibration's flatMapCompletable. */
        @JvmStatic
        fun onResetCalibrationResult(impl: CalibrationApiRpcImpl, it: Int): Completable = impl.fetchResetCalibration(it)

        /** [3] startCalibration's filter: is this a calibration state response. */
        @JvmStatic
        fun parseCalibrationState(impl: CalibrationApiRpcImpl, bytes: ByteArray): Boolean = impl.isCalibrationStateResponse(bytes)

        /** [4] fetchCalibration's map. */
        @JvmStatic
        fun parseCalibrationSettings(impl: CalibrationApiRpcImpl, bytes: ByteArray): Calibration = impl.parseCalibration(bytes)

        /** [5] fetchSetCalibration's map. */
        @JvmStatic
        fun parseSetCalibrationResponse(impl: CalibrationApiRpcImpl, bytes: ByteArray): Boolean = impl.setCalibrationResponse(bytes)

        /** [6] fetchResetCalibration's map. */
        @JvmStatic
        fun parseResetCalibrationResponse(impl: CalibrationApiRpcImpl, bytes: ByteArray): Boolean = impl.resetCalibrationResponse(bytes)

        /** [7] startCalibration's subscribeBy onError. */
        @JvmStatic
        fun onCalibrationError(impl: CalibrationApiRpcImpl, error: Throwable): Any = impl.reportStreamError(error).let { Unit }

        /** [8] startCalibration's subscribeBy onNext. */
        @JvmStatic
        fun mapCalibrationEvent(impl: CalibrationApiRpcImpl, event: EntityCalibrationEvent): Any = impl.handleCalibrationEvent(event).let { Unit }

        /** [9] getCalibrations' flatMap. */
        @JvmStatic
        fun onCalibrationStateResult(impl: CalibrationApiRpcImpl, it: Int): Single<List<Calibration>> = impl.fetchCalibrations(it)

        /** [default] startCalibration's map. */
        @JvmStatic
        fun parseCalibrationEvent(impl: CalibrationApiRpcImpl, bytes: ByteArray): EntityCalibrationEvent = impl.parseCalibrationEvent(bytes)
    }
}
