package com.rentenia.sdk.android.api.equalizer.feature.api

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * AutoEQ API is used to work with AutoEQ service.
 */
interface AutoEqApi {

    /**
     * Gets the AutoEQ state (enabled/disabled).
     *
     * @return an instance of the sequence containing the *[State]*
     * as a result of a successful request.
     **/
    fun getAutomaticEQState(): C_2<State>

    /**
     * Sets the AutoEQ state (enabled/disabled).
     *
     * @param state the state to set.
     *
     * @return an instance of the sequence
     * that completes as a result of a successful request.
     **/
    fun setAutomaticEQState(state: State): b_2
}
