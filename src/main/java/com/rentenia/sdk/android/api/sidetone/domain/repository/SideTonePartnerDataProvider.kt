/*
 * Declares writes of the partner's side-tone gain and state, each returned as a Completable.
 */
package com.rentenia.sdk.android.api.sidetone.domain.repository

import com.rentenia.sdk.android.api.sidetone.domain.entity.State

import io.reactivex.rxjava3.core.Completable as b_2

interface SideTonePartnerDataProvider {
    // Write
    fun setPartnerSideToneGain(gain: Double): b_2
    fun setPartnerSideToneState(state: State): b_2
}
