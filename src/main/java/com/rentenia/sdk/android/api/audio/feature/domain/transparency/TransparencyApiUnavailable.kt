/*
 * Implements TransparencyApi for when the service is unavailable: each method creates a new
 * MsdkServiceUnavailableException and returns a source that emits it as an error on subscription,
 * rather than throwing at call time.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparency

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi
import com.rentenia.sdk.android.api.model.common.State
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class TransparencyApiUnavailable @Inject constructor() : TransparencyApi {

    override fun getTransparencyState(): C_2<State> {
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }

    /**
     * The requested state and preset are ignored and nothing is recorded.
     */
    override fun setTransparencyState(state: State, preset: Int?): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }

    override fun getSupportedTransparencyFilters(): C_2<List<Int>> {
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }
}
