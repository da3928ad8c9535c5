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
    operator fun invoke(state: State): vu.b_2 = Fu.d_2({
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setStateRequest(state))
        Fu.c_2(Ku.f_2(dataFromTheDevice, mimiProvider::setStateResponse, 1), 4)
    }, 0)
}
