/*
 * Answers every BassApi call with a failure carrying MsdkServiceUnavailableException, so callers
 * see the service as unavailable through the normal Rx error path rather than through a thrown
 * exception. Each read of a getter or call of a method builds a new exception and a new failed
 * source.
 */
package com.rentenia.sdk.android.api.bass.feature.domain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import javax.inject.Inject

class BassApiUnavailable @Inject constructor() : BassApi {

    override val bassState: C_2<State>
        get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override val bassLevel: C_2<Int>
        @Deprecated("Please use getBassPercent() instead")
        get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    override val bassPercent: C_2<Int>
        get() = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    /**
     * Fails on subscription without emitting any BassState.
     */
    override fun observeBass(): p_2<BassState> = io.reactivex.rxjava3.core.Observable.error(MsdkServiceUnavailableException())

    /**
     * The requested state is ignored and nothing is stored.
     */
    override fun setBassState(state: State): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }

    @Deprecated("Please use setBassPercent() instead")
    override fun setBassLevel(bassLevel: Int): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }

    /**
     * The percent argument is neither checked nor kept.
     */
    override fun setBassPercent(bassPercent: Int): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }
}
