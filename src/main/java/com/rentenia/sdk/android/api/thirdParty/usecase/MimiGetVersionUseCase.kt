package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Yields the version as a String; getVersionResponse must parse only replies to getVersionRequest,
 * never another command's.
 */
class MimiGetVersionUseCase<T>(private val transport: ITransport<T>,
                               private val mimiProvider: IMimiProvider<T>) {
    operator fun invoke(): C_2<String> {
        // Mode 0 chains the device request onto the start value, mode 1 maps the raw response
        return C_2.just(0).flatMap { fetchVersion(this, it) }
    }

    companion object {
        /** Mode 0: sends the request (the start value is unused) and parses the reply. */
        @JvmStatic
        fun <T> fetchVersion(useCase: MimiGetVersionUseCase<T>, start: Int): C_2<String> {
            val dataFromTheDevice = useCase.transport.getDataFromTheDevice(useCase.mimiProvider.getVersionRequest())
            return dataFromTheDevice.map { byteArray: ByteArray -> parseVersionResponse(useCase, byteArray) }
        }

        /** Mode 1: maps the raw response bytes. */
        @JvmStatic
        fun <T> parseVersionResponse(useCase: MimiGetVersionUseCase<T>, byteArray: ByteArray): String =
            useCase.mimiProvider.getVersionResponse(byteArray)
    }
}
