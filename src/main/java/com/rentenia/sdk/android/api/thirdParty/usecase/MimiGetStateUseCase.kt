package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Transport and provider share T so the request the provider builds fits this transport.
 */
class MimiGetStateUseCase<T>(private val transport: ITransport<T>,
                             private val mimiProvider: IMimiProvider<T>
) {
    operator fun invoke(): C_2<State> {
        // Mode 0 chains the device request onto the start value, mode 1 maps the raw response
        return C_2.just(0).flatMap {
            val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.getStateRequest())
            // The reply is parsed only by getStateResponse, the pair of getStateRequest.
            dataFromTheDevice.map { byteArray: ByteArray -> mimiProvider.getStateResponse(byteArray) }
        }
    }
}
