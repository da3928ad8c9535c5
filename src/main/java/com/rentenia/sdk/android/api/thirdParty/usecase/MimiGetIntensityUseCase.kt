package com.rentenia.sdk.android.api.thirdParty.usecase

import Ku.f_2
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.C_2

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
        f_2(C_2.d(0), { _: Int ->
            f_2(transport.getDataFromTheDevice(mimiProvider.getIntensityRequest()),
                mimiProvider::getIntensityResponse, 1)
        }, 0)
}
