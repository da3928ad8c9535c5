/*
 * Reads the multipoint State as a Single and turns multipoint on or off, with each switch
 * returning a Completable.
 */
package com.rentenia.sdk.android.api.device.domain.api

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import com.rentenia.sdk.android.api.model.common.State

interface MultipointApi {

    fun clear()

    fun getState(): C_2<State>

    fun enable(): b_2

    fun disable(): b_2
}
