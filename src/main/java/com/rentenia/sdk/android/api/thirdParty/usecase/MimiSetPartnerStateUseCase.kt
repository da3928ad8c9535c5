/*
 * Pushes a partner State to the device. The provider encodes the request and decodes the reply
 * around one transport exchange, and callers only learn whether it completed.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.State
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable as b_2

class MimiSetPartnerStateUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * Because of defer, nothing is sent until subscription, and resubscribing, for example on
     * retry, repeats the whole exchange.
     */
    operator fun invoke (state: State): b_2 = b_2.defer(
        {
            transport
                        .getDataFromTheDevice(mimiProvider.setStatePartnerRequest(state))
                        .map(mimiProvider::setStatePartnerResponse)
                        .ignoreElement()
        }
    )
}
