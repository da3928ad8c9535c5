/*
 * Asks the device to reset its calibration through the transport and reports only success or
 * failure as a Completable.
 */
package com.rentenia.sdk.android.calibration.impl.usecase

import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class ResetCalibrationUseCase<in T>(
    private val transport: ITransport<T>,
    private val calibrationProvider: ICalibrationRequestProvider<T>
) {

    operator fun invoke(): Completable {
        // The request is only sent once the result is subscribed to
        return Single.just(0)
            .flatMapCompletable { requestReset() }
    }

    /**
     * The reply still runs through resetCalibrationResponse before ignoreElement drops its value,
     * so an exception from that parser or from the transport fails the Completable.
     */
    private fun requestReset() = transport.getDataFromTheDevice(calibrationProvider.resetCalibrationRequest())
        .map(::parseResetResponse)
        .ignoreElement()

    private fun parseResetResponse(it: ByteArray) = calibrationProvider.resetCalibrationResponse(it)

}
