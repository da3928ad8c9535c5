// Stand-in for the Qualcomm GAIA client library (not served by any registry): the kind of an
// equalizer preset slot. Slot [OFF] turns the equalizer off (flat), slot [USER] holds the one
// preset the user may edit, every other slot is a preset built into the device.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing

enum class PresetType(val value: Int) {
    OFF(0),
    PREDEFINED(-1),
    USER(63);

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): PresetType = when (index) {
            OFF.value -> OFF
            USER.value -> USER
            else -> PREDEFINED
        }
    }
}
