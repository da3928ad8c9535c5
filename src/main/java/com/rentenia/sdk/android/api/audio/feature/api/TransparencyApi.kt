package com.rentenia.sdk.android.api.audio.feature.api

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

/**
 * level is nullable. supportedTransparencyFilters is declared to throw
 * MsdkServiceUnavailableException for Java callers. transparency has a default getter, so
 * implementers need not override it.
 */
interface TransparencyApi {
    /**
     * Return current Transparency state
     */
    fun getTransparencyState(): C_2<State>

    /**
     * Set Transparency state, with specific level.
     * @param state - new Transparency state
     * @param level - level to change
     */
    fun setTransparencyState(state: State, level: Int?): b_2

    /**
     * Return list of available Transparency filters
     */
    @Throws(MsdkServiceUnavailableException::class)
    fun getSupportedTransparencyFilters(): C_2<List<Int>>

    /**
     * This method only for automation compatibility
     * @see getTransparencyState
     */
    val transparency: C_2<*>
        get() = io.reactivex.rxjava3.core.Single.error<Any>(MsdkServiceUnavailableException("This method only for automation compatibility. Call getTransparencyState instead"))
}
