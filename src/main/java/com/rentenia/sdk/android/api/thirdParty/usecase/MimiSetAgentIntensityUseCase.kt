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
    operator fun invoke(intensity: Int): vu.b_2 = Fu.d_2({
        val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.setIntensityRequest(intensity))
        Fu.c_2(Ku.f_2(dataFromTheDevice, mimiProvider::setIntensityResponse, 1), 4)
    }, 0)
}
