package com.rentenia.sdk.android.api.model.eq

/**
 * State of the equalizer: off, or on with its active preset.
 */
sealed class EqState {

    object Off : EqState() {
        override fun toString(): String = "Off"
    }

    data class Active(val preset: Preset) : EqState()
}
