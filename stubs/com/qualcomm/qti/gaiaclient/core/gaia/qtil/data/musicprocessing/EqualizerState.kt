// Stand-in for the Qualcomm GAIA client library (not served by any registry): whether the device
// has an equalizer and whether it is in use.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing

enum class EqualizerState(val value: Int) {
    NOT_PRESENT(0),
    INACTIVE(1),
    ACTIVE(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EqualizerState = values().firstOrNull { it.value == value } ?: NOT_PRESENT
    }
}
