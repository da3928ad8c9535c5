package com.rentenia.sdk.android.api.spatialAudio.usecase

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.transport.ITransport

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.SingleSource as G_2

/**
 * One-shot read of the mode: the request is built with isReceivingUpdates false, whereas
 * ObserveSpatialModeUseCase asks for updates with the same request method.
 */
class GetSpatialModeUseCase<T>(
    private val transport: ITransport<T>,
    private val requestProvider: IRequestProvider<T>
) {
    // Defers the device request until subscription
    operator fun invoke(): C_2<SpatialAudioInfo> = C_2.defer(::createModeFlow)

    // Requests the current mode and maps the raw response
    private fun createModeFlow(): G_2<SpatialAudioInfo> =
        transport.getDataFromTheDevice(requestProvider.getSpatialModeRequest(isReceivingUpdates = false))
            .map(requestProvider::getSpatialModeResponse)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapSpatialInfo(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
