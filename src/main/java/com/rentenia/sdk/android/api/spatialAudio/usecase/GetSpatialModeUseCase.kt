package com.rentenia.sdk.android.api.spatialAudio.usecase

import Ku.b_2
import Ku.f_2

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.transport.ITransport

import vu.C_2
import vu.G_2

/**
 * One-shot read of the mode: the request is built with isReceivingUpdates false, whereas
 * ObserveSpatialModeUseCase asks for updates with the same request method.
 */
internal class GetSpatialModeUseCase<T>(
    private val transport: ITransport<T>,
    private val requestProvider: IRequestProvider<T>
) {
    // Defers the device request until subscription
    operator fun invoke(): C_2<SpatialAudioInfo> = b_2(::createModeFlow, 0)

    // Requests the current mode and maps the raw response
    private fun createModeFlow(): G_2<SpatialAudioInfo> =
        f_2(
            transport.getDataFromTheDevice(requestProvider.getSpatialModeRequest(isReceivingUpdates = false)),
            requestProvider::getSpatialModeResponse,
            1
        )
}
