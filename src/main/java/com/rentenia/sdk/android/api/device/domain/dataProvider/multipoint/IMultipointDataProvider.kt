/*
 * Data-layer multipoint contract offering a Single read of State, an Observable of State changes,
 * and Completable enable and disable operations.
 */
package com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2
import com.rentenia.sdk.android.api.device.domain.entity.State

interface IMultipointDataProvider {

    /**
     * The default body is empty, so implementers may skip overriding clear.
     */
    fun clear() {}

    fun observeState(): p_2<State>

    fun getState(): C_2<State>

    fun disableMultipoint(): b_2

    fun enableMultipoint(): b_2
}
