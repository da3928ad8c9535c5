package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * intensity is passed to setIntensityRequest as given; this class checks no range and adds no
 * default.
 */
class MimiSetAgentIntensityUseCase<T>(private val transport: ITransport<T>,
                                      private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(intensity: Int): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setIntensityRequest(intensity))
        dataFromTheDevice.map(mimiProvider::setIntensityResponse).ignoreElement()
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun toBooleanResult(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
