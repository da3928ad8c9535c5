package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * getIntensityResponse turns the device reply into the Int result; transport and mimiProvider must
 * share the same T.
 */
internal class MimiGetIntensityUseCase<T>(
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
) {
    // Mode 0 flat-maps the dummy start value into the device request, mode 1 maps the response bytes.
    operator fun invoke(): C_2<Int> =
        C_2.just(0).flatMap { start: Int -> fetchIntensity(this, start) }

    companion object {
        /** Mode 0: sends the request (the start value is unused) and parses the reply. */
        @JvmStatic
        fun <T> fetchIntensity(useCase: MimiGetIntensityUseCase<T>, start: Int): C_2<Int> =
            useCase.transport.getDataFromTheDevice(useCase.mimiProvider.getIntensityRequest())
                .map { byteArray: ByteArray -> parseIntensityResponse(useCase, byteArray) }

        /** Mode 1: maps the raw response bytes. */
        @JvmStatic
        fun <T> parseIntensityResponse(useCase: MimiGetIntensityUseCase<T>, byteArray: ByteArray): Int =
            useCase.mimiProvider.getIntensityResponse(byteArray)
    }
}
