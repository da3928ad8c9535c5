// Stand-in for the Qualcomm GAIA client library (not served by any registry): the values of the
// music-processing (equalizer) feature a client can ask the device for. Each answer reaches the
// MusicProcessingSubscribers with the value it belongs to.
package com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing

enum class MusicProcessingInfo(val commandId: Int) {
    /** Whether the device has an equalizer at all; answered with an [EqualizerState]. */
    EQ_STATE(0x00),
    /** The presets the device offers; answered with a List of [EqPreset]. */
    AVAILABLE_PRE_SETS(0x01),
    /** The preset in use; answered with an [EqPreset]. */
    SELECTED_SET(0x02),
    /** How many bands the user preset has; answered with an Int. */
    USER_SET_BANDS_NUMBER(0x03),
    /** The bands of the user preset; answered with a List of [Band]. */
    USER_SET_CONFIGURATION(0x04);

    companion object {
        @JvmStatic
        fun fromCommandId(id: Int): MusicProcessingInfo? = values().firstOrNull { it.commandId == id }
    }
}
