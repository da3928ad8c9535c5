/*
 * Declares a reactive contract that sets a LatencyMode as a Completable and reads it back as a
 * Single.
 */
package com.rentenia.sdk.android.api.thirdParty.domain.api

import com.rentenia.sdk.android.api.thirdParty.domain.entity.LatencyMode
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

interface LatencyProvider {
    fun setState(mode: LatencyMode): b_2
    fun getState(): C_2<LatencyMode>
}
