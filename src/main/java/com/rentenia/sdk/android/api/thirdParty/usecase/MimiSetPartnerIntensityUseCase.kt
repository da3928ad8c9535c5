package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.b_2

class MimiSetPartnerIntensityUseCase<T>(
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>,
) {
    /**
     * Intensity is not range-checked here.
     */
    operator fun invoke(intensity: Int): b_2 = Fu.d_2(
        {
            // The request is built and sent inside the lambda, not when invoke is entered.
            Fu.c_2(
                Ku.f_2(
                    transport
                        .getDataFromTheDevice(mimiProvider.setIntensityPartnerRequest(intensity)),
                    mimiProvider::setIntensityPartnerResponse,
                    1
                ),
                4
            )
        },
        0
    )
}
