/*
 * Sends a partner intensity value to the device and reports only success or failure. The provider
 * builds the request from the value. The transport exchanges it with the device. The provider then
 * reads the reply, and the mapped result is dropped.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable as b_2

class MimiSetPartnerIntensityUseCase<T>(
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>,
) {
    /**
     * The request is built only on subscription, so each subscribe sends a fresh exchange; an
     * error thrown by the response mapper ends the Completable with that error.
     */
    operator fun invoke(intensity: Int): b_2 = b_2.defer(
        {
            transport
                        .getDataFromTheDevice(mimiProvider.setIntensityPartnerRequest(intensity))
                        .map(mimiProvider::setIntensityPartnerResponse)
                        .ignoreElement()
        }
    )

    /** The function passed to the rx map step, applied as a static call (see DataSourceDispatcher). */
    companion object {
        // Returns mapper(obj) unchanged, passing null through to the mapper as is.
        @JvmStatic
        fun applyFunction(mapper: (Any?) -> Any?, obj: Any?): Any? = mapper(obj)
    }
}
