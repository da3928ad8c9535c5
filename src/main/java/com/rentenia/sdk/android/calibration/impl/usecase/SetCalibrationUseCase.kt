/*
 * Writes a calibration state and optional settings to the device. invoke defers the work until
 * subscription, the provider encodes the arguments into a request, and the transport sends it. The
 * reply then goes through setCalibrationResponse, whose value is dropped, leaving only completion
 * or an error.
 */
package com.rentenia.sdk.android.calibration.impl.usecase

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings
import com.rentenia.sdk.android.calibration.impl.entity.State
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class SetCalibrationUseCase<in T>(
    private val transport: ITransport<T>,
    private val calibrationProvider: ICalibrationRequestProvider<T>
) {

    /**
     * A null settings is passed unchanged to setCalibrationRequest.
     */
    operator fun invoke(state: State, settings: CalibrationSettings?): Completable {
        // The request is only sent once the result is subscribed to
        return Single.just(0)
            .flatMapCompletable { requestSetCalibration(state, settings) }
    }

    /**
     * The lambda in invoke captures state and settings, so each subscription builds a fresh
     * request from the same values.
     */
    private fun requestSetCalibration(
        state: State,
        settings: CalibrationSettings?
    ) =
        transport.getDataFromTheDevice(calibrationProvider.setCalibrationRequest(state, settings))
            .map(::parseSetResponse)
            .ignoreElement()

    private fun parseSetResponse(it: ByteArray) = calibrationProvider.setCalibrationResponse(it)
}
