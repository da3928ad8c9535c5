/*
 * Fails every latency read and write with MsdkServiceUnavailableException and never touches any
 * device state.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.latency

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * LatencyApi implementation used when the LATENCY feature is not available.
 */
internal class LatencyApiUnavailable @Inject constructor() : LatencyApi {

    /**
     * Each call builds a new exception, so the error is emitted on subscription rather than thrown
     * from the method.
     */
    override fun getState(): Single<LatencyMode> = Single.error(MsdkServiceUnavailableException())

    override fun setState(state: LatencyMode): Completable = Completable.error(MsdkServiceUnavailableException())

}
