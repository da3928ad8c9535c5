package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.b_2

class MimiSetPartnerStateUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * The request and the response handler both come from the provider's state pair.
     */
    operator fun invoke (state: State): b_2 = Fu.d_2(
        {
            // Sending happens inside the lambda, not on entry.
            Fu.c_2(
                Ku.f_2(
                    transport
                        .getDataFromTheDevice(mimiProvider.setStatePartnerRequest(state)),
                    mimiProvider::setStatePartnerResponse,
                    1
                ),
                4
            )
        },
        0
    )
}
