package com.rentenia.sdk.android.api.equalizer.domain.entity

/**
 * What the device reports about its active preset: the equalizer is off, or a preset is active.
 */
sealed class EqPresetState {

    object Off : EqPresetState() {
        override fun toString(): String = "Off"
    }

    data class Active(val preset: Preset) : EqPresetState()
}
