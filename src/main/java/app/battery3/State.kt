/*
 * Holds the loading flag, the media and telephony prediction and remaining-time text pairs, and an
 * optional cross-sell key and its visibility flag.
 */
package app.battery3

import app.crosssell.BridaNixKey

data class State(
    val isLoading: Boolean,
    val mediaPrediction: Pair<String, String?>,
    val mediaTimeRemaining: Pair<String, String>,
    val telephonyPrediction: Pair<String, String?>,
    val telephonyTimeRemaining: Pair<String, String>,
    val showBridaNix: Boolean,
    val bridaNixFragment: BridaNixKey?
)
