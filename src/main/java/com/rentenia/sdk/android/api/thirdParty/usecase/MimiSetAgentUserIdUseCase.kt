package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * userId goes to setUserIDRequest as given; this class rejects no value, empty or blank included.
 */
class MimiSetAgentUserIdUseCase<T>(private val transport: ITransport<T>,
                                   private val mimiProvider: IMimiProvider<T>) {

    // The request is deferred until subscription; the parsed response is ignored
    operator fun invoke(userId: String): vu.b_2 = Fu.d_2({
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setUserIDRequest(userId))
        Fu.c_2(Ku.f_2(dataFromTheDevice, mimiProvider::setUserIDResponse, 1), 4)
    }, 0)
}
