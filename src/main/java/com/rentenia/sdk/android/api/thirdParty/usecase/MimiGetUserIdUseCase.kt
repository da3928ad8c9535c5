package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Yields the user ID as a String: the request is built, sent over transport, then its reply
 * parsed.
 */
class MimiGetUserIdUseCase<T>(private val transport: ITransport<T>,
                              private val mimiProvider: IMimiProvider<T>) {
    operator fun invoke(): C_2<String> {
        // Mode 0 chains the device request onto the start value, mode 1 maps the raw response
        return C_2.just(0).flatMap { fetchUserId(this, it) }
    }

    companion object {
        /** Mode 0: sends the request (the start value is unused) and parses the reply. */
        @JvmStatic
        fun <T> fetchUserId(useCase: MimiGetUserIdUseCase<T>, start: Int): C_2<String> {
            val dataFromTheDevice = useCase.transport.getDataFromTheDevice(useCase.mimiProvider.getUserIDRequest())
            return dataFromTheDevice.map { byteArray: ByteArray -> parseUserIdResponse(useCase, byteArray) }
        }

        /** Mode 1: maps the raw response bytes. */
        @JvmStatic
        fun <T> parseUserIdResponse(useCase: MimiGetUserIdUseCase<T>, byteArray: ByteArray): String =
            useCase.mimiProvider.getUserIDResponse(byteArray)
    }
}
