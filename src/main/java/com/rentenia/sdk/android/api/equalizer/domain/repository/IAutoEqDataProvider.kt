package com.rentenia.sdk.android.api.equalizer.domain.repository

import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * Interface of the data provider, which is responsible for performing data requests related to the AutoEQ service.
 */
internal interface IAutoEqDataProvider {

    /**
     * Performs a request to get the AutoEQ state (enabled/disabled).
     *
     * @return instance of the sequence containing the *[State]*
     * as a result of a successful request.
     **/
    fun getAutomaticEQState(): C_2<State>

    /**
     * Performs a request to set an AutoEQ state (enabled/disabled).
     *
     * @param state the state to set.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun setAutomaticEQState(state: State): b_2
}
