/*
 * Answers every member of the spatial API with a failure when the service is absent, and needs no
 * constructor arguments for injection.
 */
package com.rentenia.sdk.android.device.dolby

import app.unavailableCompletable
import com.rentenia.sdk.android.utils.unavailableSingle
import com.rentenia.sdk.android.api.external.DolbySpatialApi
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Observable as p_2

internal class DolbySpatialApiUnavailable @Inject constructor() : DolbySpatialApi {
    override fun enableGaltetoHRTFProcessing(enabled: State): b_2 =
        unavailableCompletable()

    override fun getGaltetoHRTFProcessingState(): C_2<State> = unavailableSingle()

    /**
     * Throws on read, while observeGaltetoHRTFProcessingState fails only once its stream is
     * subscribed.
     */
    override val isClientHRTFProcessingSupported: Boolean get() = throw MsdkServiceUnavailableException()

    override fun observeGaltetoHRTFProcessingState(): p_2<State> = p_2.error(MsdkServiceUnavailableException())
}
