package com.rentenia.sdk.android.api.thirdParty.usecase

import Fu.c_2
import Fu.d_2
import Ku.f_2
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport

/**
 * Partner-profile counterpart of MimiDeleteAgentProfileUseCase; transport and mimiProvider must
 * agree on T for the request to be sendable.
 */
internal class MimiDeletePartnerProfileUseCase<T>(
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
) {
    // The request is built lazily on subscription; mode 1 maps the response bytes.
    operator fun invoke(): vu.b_2 =
        d_2({
            c_2(f_2(transport.getDataFromTheDevice(mimiProvider.clearPartnerRequest()),
                mimiProvider::clearPartnerResponse, 1), 4)
        }, 0)
}
