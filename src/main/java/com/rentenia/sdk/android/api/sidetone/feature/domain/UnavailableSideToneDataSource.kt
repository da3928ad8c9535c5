/*
 * A side tone source for when the service cannot be used. All three getters and both setters fail
 * with MsdkServiceUnavailableException, so subscribers never receive a value or a completion.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class UnavailableSideToneDataSource @Inject constructor() : SideToneDataSource {

    /**
     * A new exception is created on every access, so each subscriber gets its own instance.
     */
    override val gain: Single<Gain>
        get() = Single.error(MsdkServiceUnavailableException())

    override val state: Single<State>
        get() = Single
                .error(MsdkServiceUnavailableException())

    override val stepsCount: Single<Int>
        get() = Single
                .error(MsdkServiceUnavailableException())

    /**
     * The argument is ignored and nothing is sent anywhere.
     */
    override fun setGain(gain: Gain): Completable =
            Completable.error(MsdkServiceUnavailableException())

    override fun setState(state: State): Completable =
            Completable.error(MsdkServiceUnavailableException())

}
