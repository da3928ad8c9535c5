package com.rentenia.sdk.android.device.dolby.domain

import com.rentenia.sdk.android.api.model.common.State

import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Operations on the device's HRTF processing state.
 */
internal interface IDolbySpatialDataProvider {

    fun getClientHRTFProcessingSupported(): C_2<Boolean>

    fun setClientHRTFProcessingSupported(clientSupported: Boolean): b_2

    fun enableGaltetoHRTFProcessing(enabled: State): b_2

    /**
     * Emits changes, while getGaltetoHRTFProcessingState reads the value once.
     */
    fun observeGaltetoHRTFProcessingState(): p_2<Boolean>

    fun getGaltetoHRTFProcessingState(): C_2<Boolean>
}
