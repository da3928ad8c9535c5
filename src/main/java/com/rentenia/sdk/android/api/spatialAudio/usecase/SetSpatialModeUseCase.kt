package com.rentenia.sdk.android.api.spatialAudio.usecase

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioSourceMode
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.transport.ITransport

import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.CompletableSource as f_2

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
        b_2.defer { buildSetModeFlow(mode) }

    // Sends the new mode, maps the response and completes without a value
    private fun buildSetModeFlow(mode: SpatialAudioSourceMode): f_2 =
        transport.getDataFromTheDevice(requestProvider.setSpatialModeRequest(mode))
            .map(requestProvider::setSpatialModeResponse)
            .ignoreElement()

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun mapSetResponse(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
