/*
 * Enables, reads and observes HRTF processing as a State. isClientHRTFProcessingSupported is a
 * plain Boolean, read directly rather than through RxJava.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

interface DolbySpatialApi {

    val isClientHRTFProcessingSupported: Boolean

    fun enableGaltetoHRTFProcessing(isEnabled: State) : b_2

    fun observeGaltetoHRTFProcessingState() : p_2<State>

    fun getGaltetoHRTFProcessingState() : C_2<State>
}
