package com.rentenia.sdk.android.api.spatialAudio.usecase

import Fu.c_2
import Fu.d_2

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.transport.ITransport

import vu.b_2
import vu.f_2

/**
 * The request is built inside the lambda, so setSpatialModeRequest runs only when the lambda does,
 * not when invoke is called; each run reuses the same mode.
 */
class SetSpatialModeUseCase<T>(
    private val transport: ITransport<T>,
    private val requestProvider: IRequestProvider<T>
) {

    // Defers the device request until subscription
    operator fun invoke(mode: SpatialAudioSourceMode): b_2 =
        d_2({ buildSetModeFlow(mode) }, 0)

    // Sends the new mode, maps the response and completes without a value
    private fun buildSetModeFlow(mode: SpatialAudioSourceMode): f_2 =
        c_2(
            Ku.f_2(
                transport.getDataFromTheDevice(requestProvider.setSpatialModeRequest(mode)),
                requestProvider::setSpatialModeResponse,
                1
            ),
            4
        )
}
