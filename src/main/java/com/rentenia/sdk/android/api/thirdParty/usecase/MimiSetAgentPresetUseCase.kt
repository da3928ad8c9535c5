package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * Each run of the block sends one request built from preset; only setPresetResponse may parse its
 * reply.
 */
class MimiSetAgentPresetUseCase<T>(private val transport: ITransport<T>,
                                   private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(preset: MimiPreset): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer {
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setPresetRequest(preset))
        dataFromTheDevice.map(mimiProvider::setPresetResponse).ignoreElement()
    }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun toBooleanResult(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
