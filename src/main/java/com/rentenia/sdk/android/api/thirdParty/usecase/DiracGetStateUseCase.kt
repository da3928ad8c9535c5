package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Single as C_2

/**
 * Both collaborators share T: diracProvider builds the 3D status request and get3DStatusResponse
 * turns the reply into State.
 */
internal class DiracGetStateUseCase<T>(
    private val transport: ITransport<T>,
    private val diracProvider: IDiracProvider<T>
    ) {
    // Mode 0 flat-maps the dummy start value into the device request, mode 1 maps the response bytes.
    operator fun invoke(): C_2<State> =
        C_2.just(0).flatMap { start: Int -> fetchState(this, start) }

    companion object {
        /** Mode 0: sends the request (the start value is unused) and parses the reply. */
        @JvmStatic
        fun <T> fetchState(useCase: DiracGetStateUseCase<T>, start: Int): C_2<State> =
            useCase.transport.getDataFromTheDevice(useCase.diracProvider.get3DStatusRequest())
                .map { byteArray: ByteArray -> parseStateResponse(useCase, byteArray) }

        /** Mode 1: maps the raw response bytes. */
        @JvmStatic
        fun <T> parseStateResponse(useCase: DiracGetStateUseCase<T>, byteArray: ByteArray): State =
            useCase.diracProvider.get3DStatusResponse(byteArray)
    }
}
