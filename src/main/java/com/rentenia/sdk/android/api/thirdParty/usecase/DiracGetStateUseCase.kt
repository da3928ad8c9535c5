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
        C_2.just(0).flatMap { _: Int ->
            transport.getDataFromTheDevice(diracProvider.get3DStatusRequest()).map(
                diracProvider::get3DStatusResponse)
        }
}
