/*
 * Keeps the latency mode in memory for mock use, starting at OFF.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.latency

import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

internal class LatencyApiMockDataSource @Inject constructor() : LatencyApi {

    private var lowLatencyState = LatencyMode.OFF

    override fun getState(): Single<LatencyMode> {
        // The value is captured when getState is called, not on subscription.
        return Single.just(lowLatencyState)
    }

    /**
     * The mode changes only when the returned Completable is subscribed.
     */
    override fun setState(state: LatencyMode): Completable = Completable.fromAction {
        lowLatencyState = state
    }
}
