package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.C_2

/**
 * Yields the user ID as a String: the request is built, sent over transport, then its reply
 * parsed.
 */
class MimiGetUserIdUseCase<T>(private val transport: ITransport<T>,
                              private val mimiProvider: IMimiProvider<T>) {
    operator fun invoke(): C_2<String> {
        // Mode 0 chains the device request onto the start value, mode 1 maps the raw response
        return Ku.f_2(C_2.d(0), {
            val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.getUserIDRequest())
            Ku.f_2(dataFromTheDevice, { byteArray: ByteArray -> mimiProvider.getUserIDResponse(byteArray) }, 1)
        }, 0)
    }
}
