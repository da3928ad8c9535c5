/*
 * Applies a partner preset on the device as a Completable: the provider turns the preset into a
 * request, the transport sends it, and the provider's reply mapping decides success or error.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase

import com.rentenia.sdk.android.api.thirdParty.entity.MimiPreset
import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider
import com.rentenia.sdk.android.transport.ITransport
import io.reactivex.rxjava3.core.Completable as b_2

class MimiSetPartnerPresetUseCase<T> (
    private val transport: ITransport<T>,
    private val mimiProvider: IMimiProvider<T>
){
    /**
     * defer delays the request until subscription; the mapped reply value is discarded by
     * ignoreElement.
     */
    operator fun invoke (preset: MimiPreset): b_2 = b_2.defer(
        {
            transport
                        .getDataFromTheDevice(mimiProvider.setPresetPartnerRequest(preset))
                        .map(mimiProvider::setPresetPartnerResponse)
                        .ignoreElement()
        }
    )
}
