/*
 * Fails every ANC gain read and write with MsdkServiceUnavailableException, delivered through the
 * Rx error channel instead of being thrown.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancGain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

class AncGainApiUnavailable @Inject constructor() : AncGainApi {
    /**
     * The error reaches the subscriber only on subscription, not when getANCGain is called.
     */
    override fun getANCGain(): C_2<Filter> = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override fun setANCGain(filter: Filter): b_2 = b_2.error(MsdkServiceUnavailableException())
}
