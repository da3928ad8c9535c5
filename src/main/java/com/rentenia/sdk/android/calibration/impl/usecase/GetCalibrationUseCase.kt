/*
 * Reads the current calibration from the device: invoke defers the work, the transport sends the
 * provider's calibration request, and the provider parses the returned bytes into a Calibration
 * entity.
 */
package com.rentenia.sdk.android.calibration.impl.usecase

import com.rentenia.sdk.android.calibration.impl.entity.Calibration
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single

internal class GetCalibrationUseCase<in T>(
    private val transport: ITransport<T>,
    private val calibrationProvider: ICalibrationRequestProvider<T>
) {
    /**
     * The 0 from Single.just is only a trigger that flatMap discards, so each new subscription
     * sends a fresh request.
     */
    operator fun invoke(): Single<Calibration> {
        // The request is only sent once the result is subscribed to
        return Single.just(0)
            .flatMap { requestCalibration() }
    }

    /**
     * calibrationRequest is read each time this runs, which is after subscription.
     */
    private fun requestCalibration() = transport.getDataFromTheDevice(calibrationProvider.calibrationRequest)
        .map(::parseCalibrationResponse)
    private fun parseCalibrationResponse(it: ByteArray) = calibrationProvider.getCalibrationResponse(it)
}
