package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import vu.b_2

class MimiSetPartnerPresetUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * The reply is read by the preset response handler paired with this request.
     */
    operator fun invoke (preset: MimiPreset): b_2 = Fu.d_2(
        {
            // Sending happens inside the lambda, not on entry.
            Fu.c_2(
                Ku.f_2(
                    transport
                        .getDataFromTheDevice(mimiProvider.setPresetPartnerRequest(preset)),
                    mimiProvider::setPresetPartnerResponse,
                    1
                ),
                4
            )
        },
        0
    )
}
