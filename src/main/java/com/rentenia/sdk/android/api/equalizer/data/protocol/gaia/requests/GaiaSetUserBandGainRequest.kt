package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests

import Fu.b_2
import android.content.Context
import androidx.annotation.VisibleForTesting
import commands.AudioModel
import vu.c_2

/**
 * Request to set `gainArray` for `bandIndex` band
 */
internal class GaiaSetUserBandGainRequest(@get:VisibleForTesting val emitter: c_2,
                                          bandIndex: Int,
                                          gainIndex: Int,
                                          gainArray: DoubleArray)
    : AudioModel(bandIndex, gainIndex, gainArray) {

    /**
     * Runs the base request first, then calls a() on the emitter; the emitter must be a b_2 or the
     * cast throws ClassCastException.
     */
    override fun run(context: Context?) {
        super.run(context)
        (emitter as b_2).a()
    }
}
