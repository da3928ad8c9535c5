package app.spatialstate

import app.tormelor.BridaNixFragment2

/**
 * The spatial-audio sheet's cross-sell item: the cross-sell fragment to embed and its selling id
 * (the same pair as the other screens' BridaNixKey, e.g. app.alvimex.BridaNixKey).
 */
data class BridaNixItem(@JvmField val fragment: BridaNixFragment2, @JvmField val id: Int)
