package com.rentenia.sdk.android.api.thirdParty.feature.latency

import ai.onnxruntime.c
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import unavailable.unavailableCompletable

/**
 * LatencyApi implementation used when the LATENCY feature is not available.
 */
internal class LatencyApiUnavailable @Inject constructor() : LatencyApi {

    override fun getState(): Single<LatencyMode> = c()

    /**
     * The requested state is never read, so every mode gets the same unavailableCompletable
     * result.
     */
    override fun setState(state: LatencyMode): Completable = unavailableCompletable()

}
