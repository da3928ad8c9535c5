/*
 * Contract for reading and writing the spatial-audio HRTF settings. One-shot reads return Single,
 * writes return Completable, and the override state is also offered as a stream of changes.
 */
package com.rentenia.sdk.android.device.dolby.domain

import com.rentenia.sdk.android.api.model.common.State

import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal interface IDolbySpatialDataProvider {

    fun getClientHRTFProcessingSupported(): C_2<State>

    fun setClientHRTFProcessingSupported(clientSupported: Boolean): b_2

    /**
     * Takes a State rather than a Boolean, so callers pass the same type the read methods return.
     */
    fun enableGaltetoHRTFProcessing(enabled: State): b_2

    /**
     * Emits changes, while getGaltetoHRTFProcessingState reads the value once.
     */
    fun observeGaltetoHRTFProcessingState(): p_2<State>

    fun getGaltetoHRTFProcessingState(): C_2<State>
}
