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
        return C_2.just(0).flatMap { fetchState(this, it) }
    }

    companion object {
        /** Mode 0: sends the request (the start value is unused) and parses the reply. */
        @JvmStatic
        fun <T> fetchState(useCase: MimiGetStateUseCase<T>, start: Int): C_2<State> {
            val dataFromTheDevice = useCase.transport.getDataFromTheDevice(useCase.mimiProvider.getStateRequest())
            // The reply is parsed only by getStateResponse, the pair of getStateRequest.
            return dataFromTheDevice.map { byteArray: ByteArray -> parseStateResponse(useCase, byteArray) }
        }

        /** Mode 1: maps the raw response bytes. */
        @JvmStatic
        fun <T> parseStateResponse(useCase: MimiGetStateUseCase<T>, byteArray: ByteArray): State =
            useCase.mimiProvider.getStateResponse(byteArray)
    }
}
