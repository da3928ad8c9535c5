/*
 * Sets the partner user id on the device through one transport request and reply. The provider
 * builds the request and checks the reply, and the outcome is exposed as completion or error.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable as b_2

class MimiSetPartnerUserIdUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * userId reaches the request builder only when subscribed; any failure from transport or
     * mapping surfaces as onError.
     */
    operator fun invoke (userId: String): b_2 = b_2.defer(
        {
            transport
                        .getDataFromTheDevice(mimiProvider.setUserIdPartnerRequest(userId))
                        .map(mimiProvider::setUserIdPartnerResponse)
                        .ignoreElement()
        }
    )
}
