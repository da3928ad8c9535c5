/*
 * Pairs a State with a Gain, and toString prints the gain to two decimals, so 0.456 shows as 0.46.
 */
package com.rentenia.sdk.android.api.model.audio

import com.rentenia.sdk.android.api.model.common.Gain
import com.rentenia.sdk.android.api.model.common.State

data class Transparency(val state: State, val gain: Gain) {
    override fun toString(): String = "Transparency(state=${state.name}, value=${"%.2f".format(gain.value)})"
}
