package com.rentenia.sdk.android.api.thirdParty.usecase

import Ku.f_2
import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.C_2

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
        f_2(C_2.d(0), { _: Int ->
            f_2(transport.getDataFromTheDevice(diracProvider.get3DStatusRequest()),
                diracProvider::get3DStatusResponse, 1)
        }, 0)
}
