/*
 * Implements TransparencyGainApi for when the service is unavailable: both methods return sources
 * that fail with a new MsdkServiceUnavailableException on subscription, and no state is read or
 * changed.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.audio.Transparency
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single as C_2
import io.reactivex.rxjava3.core.Completable as b_2

internal class TransparencyGainApiUnavailable @Inject constructor() : TransparencyGainApi {
    /**
     * The filter is ignored, and nothing is sent or stored.
     */
    override fun setTransparencyGain(filter: Filter): b_2 {
        return b_2.error(MsdkServiceUnavailableException())
    }

    override fun getTransparencyGain(): C_2<Transparency> {
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }
}
