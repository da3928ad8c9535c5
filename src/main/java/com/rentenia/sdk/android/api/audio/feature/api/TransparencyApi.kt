package com.rentenia.sdk.android.api.audio.feature.api

import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import vu.C_2
import vu.b_2

/**
 * level is nullable. supportedTransparencyFilters is declared to throw
 * MsdkServiceUnavailableException for Java callers. transparency has a default getter, so
 * implementers need not override it.
 */
interface TransparencyApi {
    /**
     * Return current Transparency state
     */
    val transparencyState: C_2<*>

    /**
     * Set Transparency state, with specific level.
     * @param state - new Transparency state
     * @param level - level to change
     */
    fun setTransparencyState(state: State, level: Int?): b_2

    /**
     * Return list of available Transparency filters
     */
    @get:Throws(MsdkServiceUnavailableException::class)
    val supportedTransparencyFilters: C_2<*>

    /**
     * This method only for automation compatibility
     * @see getTransparencyState
     */
    val transparency: C_2<*>
        get() = a_2.c("This method only for automation compatibility. Call getTransparencyState instead")
}
