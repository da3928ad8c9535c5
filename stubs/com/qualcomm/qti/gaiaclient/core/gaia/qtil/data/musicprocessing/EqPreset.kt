// Stand-in for the Qualcomm GAIA client library (not served by any registry): one equalizer preset
// slot of the device, named by its index; its kind follows from the index.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing

data class EqPreset(val index: Int) {
    val type: PresetType
        get() = PresetType.fromIndex(index)
}
