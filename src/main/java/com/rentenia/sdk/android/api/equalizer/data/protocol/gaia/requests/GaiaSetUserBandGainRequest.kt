package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetUserBandGainsRequest as AudioModel
import io.reactivex.rxjava3.core.CompletableEmitter as c_2

/**
 * Request to set `gainArray` for `bandIndex` band
 */
internal class GaiaSetUserBandGainRequest(@get:VisibleForTesting val emitter: c_2,
                                          bandIndex: Int,
                                          gainIndex: Int,
                                          gainArray: DoubleArray)
    : AudioModel(bandIndex, gainIndex, gainArray) {

    /**
     * Runs the base request first, then completes the emitter.
     */
    override fun run(context: Context?) {
        super.run(context)
        emitter.onComplete()
    }
}
