package com.rentenia.sdk.android.api.external.plugin

/**
 * Unique identifiers for core plugins.
 */
object PluginKeys {
    /**
     * Bass control.
     */
    const val BASS: String = "cpb"

    /**
     * Device button.
     */
    const val DEVICE_BUTTON: String = "cpdb"

    /**
     * Device information.
     */
    const val DEVICE_INFORMATION: String = "cpdi"

    /**
     * Equalizer.
     */
    const val EQUALIZER: String = "cpe"

    /**
     * Firmware over the air.
     */
    const val FOTA: String = "cpf"

    /**
     * Hearing (ANC & Transparency).
     */
    const val HEARING_MODE: String = "cphm"

    /**
     * Low latency.
     */
    const val LOW_LATENCY: String = "cpll"

    /**
     * Multipoint.
     */
    const val MULTIPOINT: String = "cpm"

    /**
     * Session.
     */
    const val SESSION: String = "cps"

    /**
     * Side tone.
     */
    const val SIDE_TONE: String = "cpst"

    /**
     * Spatial audio.
     */
    const val SPATIAL: String = "cpsp"

    /**
     * Telephony.
     */
    const val TELEPHONY: String = "cpt"

    /**
     * Voice stream.
     */
    const val VOICE_STREAM: String = "cpvs"
}
