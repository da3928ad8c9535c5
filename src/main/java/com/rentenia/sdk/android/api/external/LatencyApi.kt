/*
 * Reads the LatencyMode as a Single and sets it through a Completable that reports only
 * completion.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.latency.LatencyMode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LatencyApi {

    fun getState(): Single<LatencyMode>
    fun setState(mode: LatencyMode) : Completable
}
