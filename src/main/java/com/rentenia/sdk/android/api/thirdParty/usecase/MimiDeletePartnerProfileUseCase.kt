package com.rentenia.sdk.android.api.thirdParty.usecase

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
    operator fun invoke(): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.defer {
            transport.getDataFromTheDevice(mimiProvider.clearPartnerRequest()).map(
                mimiProvider::clearPartnerResponse).ignoreElement()
        }

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        @JvmStatic
        fun applyBooleanFunction(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
