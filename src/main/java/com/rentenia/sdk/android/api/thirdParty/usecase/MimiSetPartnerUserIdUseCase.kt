package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.b_2

class MimiSetPartnerUserIdUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * userId is passed on unchanged, and empty strings are not rejected here.
     */
    operator fun invoke (userId: String): b_2 = Fu.d_2(
        {
            // The request is built and sent only when the lambda runs.
            Fu.c_2(
                Ku.f_2(
                    transport
                        .getDataFromTheDevice(mimiProvider.setUserIdPartnerRequest(userId)),
                    mimiProvider::setUserIdPartnerResponse,
                    1
                ),
                4
            )
        },
        0
    )
}
