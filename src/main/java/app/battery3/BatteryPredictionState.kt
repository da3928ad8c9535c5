package app.battery3

import app.crosssell.BridaNixKey

/** How full a prediction bar is: under 20 %, under 40 %, or more (the enum of Level2.java). */
typealias PredictionLevel = Level2

/**
 * The battery prediction sheet's state (job C6): the media and call predictions as (percent of a
 * full charge, level) and the time left as (hours, minutes); [showBridaNix] and
 * [bridaNixFragment] drive the cross-selling card under them.
 */
data class BatteryPredictionState(
    val isLoading: Boolean,
    val mediaPrediction: Pair<Int, PredictionLevel>,
    val mediaTimeRemaining: Pair<Int, Int>,
    val telephonyPrediction: Pair<Int, PredictionLevel>,
    val telephonyTimeRemaining: Pair<Int, Int>,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?,
) {
    companion object {
        /**
         * Copy in the form the Java callers use: each bit of [mask] (bit 0 for [isLoading] up to
         * bit 6 for [bridaNixFragment]) keeps the field of [state] instead of the argument.
         */
        @JvmStatic
        fun copy(
            state: BatteryPredictionState,
            isLoading: Boolean,
            mediaPrediction: Pair<Int, PredictionLevel>?,
            mediaTimeRemaining: Pair<Int, Int>?,
            telephonyPrediction: Pair<Int, PredictionLevel>?,
            telephonyTimeRemaining: Pair<Int, Int>?,
            showBridaNix: Boolean,
            bridaNixFragment: BridaNixKey?,
            mask: Int,
        ): BatteryPredictionState = BatteryPredictionState(
            if (mask and 1 != 0) state.isLoading else isLoading,
            if (mask and 2 != 0) state.mediaPrediction else mediaPrediction!!,
            if (mask and 4 != 0) state.mediaTimeRemaining else mediaTimeRemaining!!,
            if (mask and 8 != 0) state.telephonyPrediction else telephonyPrediction!!,
            if (mask and 16 != 0) state.telephonyTimeRemaining else telephonyTimeRemaining!!,
            if (mask and 32 != 0) state.showBridaNix else showBridaNix,
            if (mask and 64 != 0) state.bridaNixFragment else bridaNixFragment,
        )
    }
}
