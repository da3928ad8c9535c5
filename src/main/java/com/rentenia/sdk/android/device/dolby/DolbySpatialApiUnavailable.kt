package com.rentenia.sdk.android.device.dolby

import app.dispatch.unavailableCompletable
import ai.onnxruntime.a_2
import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import vu.C_2
import vu.b_2
import vu.p_2

/**
 * Every call fails with MsdkServiceUnavailableException or the unavailable result instead of
 * reaching a device.
 */
internal class DolbySpatialApiUnavailable @Inject constructor() : DolbySpatialApi {
    override fun enableGaltetoHRTFProcessing(enabled: State): b_2 =
        unavailableCompletable()

    override fun getGaltetoHRTFProcessingState(): C_2<State> = a_2.c(null, null, 3, null)

    /**
     * Throws at the call itself, while the other members fail through the stream they return.
     */
    override fun isClientHRTFProcessingSupported(): Boolean = throw MsdkServiceUnavailableException()

    override fun observeGaltetoHRTFProcessingState(): p_2<State> = p_2.error(MsdkServiceUnavailableException())
}
