package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.common.State
import vu.C_2
import vu.b_2
import vu.p_2

interface DolbySpatialApi {

    /**
     * A plain Boolean read directly, unlike the State values returned by the calls below.
     */
    val isClientHRTFProcessingSupported: Boolean

    /**
     * The parameter is a State, not a Boolean, despite its name.
     */
    fun enableGaltetoHRTFProcessing(isEnabled: State) : b_2

    fun observeGaltetoHRTFProcessingState() : p_2<State>

    fun getGaltetoHRTFProcessingState() : C_2<State>
}
