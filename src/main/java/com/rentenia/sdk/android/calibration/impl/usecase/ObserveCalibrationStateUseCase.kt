/*
 * Turns the transport's stream of incoming byte arrays into calibration state events without
 * sending any request. invoke defers subscription to the stream, observeStateEvents keeps only the
 * arrays the provider recognises as state responses, and the provider parses those into
 * CalibrationEvent values.
 */
package com.rentenia.sdk.android.calibration.impl.usecase

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class ObserveCalibrationStateUseCase<in T>(
    private val transport: ITransport<T>,
    private val calibrationProvider: ICalibrationRequestProvider<T>
) {

    operator fun invoke(): Observable<CalibrationEvent> {
        // Incoming data is only observed once the result is subscribed to
        return Single.just(0)
            .flatMapObservable { observeStateEvents() }
    }

    /**
     * The filter runs before map, so the parser only sees arrays that passed
     * isCalibrationStateResponse; all others are dropped silently rather than raised as errors.
     */
    private fun observeStateEvents() = transport.observeIncomingData()
        .filter(::isStateResponse)
        .map(::parseStateEvent)

    private fun isStateResponse(it: ByteArray) = calibrationProvider.isCalibrationStateResponse(it)
    private fun parseStateEvent(it: ByteArray) = calibrationProvider.getCalibrationStateResponse(it)

}
