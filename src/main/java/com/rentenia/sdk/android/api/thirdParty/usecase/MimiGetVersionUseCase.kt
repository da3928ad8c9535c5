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
        return C_2.just(0).flatMap {
            val dataFromTheDevice = transport.getDataFromTheDevice(mimiProvider.getVersionRequest())
            dataFromTheDevice.map { byteArray: ByteArray -> mimiProvider.getVersionResponse(byteArray) }
        }
    }
}
