package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * userId goes to setUserIDRequest as given; this class rejects no value, empty or blank included.
 */
class MimiSetAgentUserIdUseCase<T>(private val transport: ITransport<T>,
                                   private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(userId: String): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setUserIDRequest(userId))
        dataFromTheDevice.map(mimiProvider::setUserIDResponse).ignoreElement()
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun toBooleanResult(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
