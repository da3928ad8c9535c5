/*
 * Streams spatial audio info from the device. Each subscription builds a spatial mode request with
 * updates turned on and passes it to the transport's incoming-data observable. The request
 * provider then parses every received item into SpatialAudioInfo.
 */
package com.rentenia.sdk.android.api.spatialAudio.usecase

import com.rentenia.sdk.android.api.spatialAudio.entity.SpatialAudioInfo
import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider
import com.rentenia.sdk.android.transport.ITransport

import io.reactivex.rxjava3.core.Observable as p_2
import io.reactivex.rxjava3.core.ObservableSource as u_2

class ObserveSpatialModeUseCase<T>(
    private val transport: ITransport<T>,
    private val requestProvider: IRequestProvider<T>
) {
    /**
     * Because of defer, the request is built again for each subscriber, and nothing reaches the
     * transport until subscription.
     */
    operator fun invoke(): p_2<SpatialAudioInfo> = p_2.defer(::createModeObservable)

    private fun createModeObservable(): u_2<SpatialAudioInfo> =
        transport
            .observeIncomingData(requestProvider.getSpatialModeRequest(isReceivingUpdates = true))
            .map(requestProvider::getSpatialModeResponse)

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Calls mapper with obj and returns its result unchanged.
        @JvmStatic
        fun mapSpatialInfo(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
