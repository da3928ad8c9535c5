package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * Writes the same State type that MimiGetStateUseCase returns; setStateResponse must parse only
 * replies to setStateRequest.
 */
class MimiSetAgentStateUseCase<T>(private val transport: ITransport<T>,
                                  private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(state: State): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setStateRequest(state))
        dataFromTheDevice.map(mimiProvider::setStateResponse).ignoreElement()
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun toBooleanResult(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
