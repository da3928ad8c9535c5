/*
 * Stands in for the ANC API when the service cannot be used, failing each call.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.anc

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

import com.rentenia.sdk.android.api.audio.feature.api.AncApi
import com.rentenia.sdk.android.api.model.common.State

import javax.inject.Inject

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * It has an empty injectable constructor, so Dagger can build it with no dependencies.
 */
class AncApiUnavailable @Inject constructor() : AncApi {

    /**
     * The error is created now but is delivered only to subscribers, as onError.
     */
    override fun getANCState(): C_2<State> {
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }

    override fun setANCState(state: State, ancPreset: Int?): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }
}
