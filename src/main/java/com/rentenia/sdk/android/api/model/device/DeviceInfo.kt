/*
 * Carries the identity and version strings a device reports, with a placeholder default for each
 * field it leaves out. The second constructor builds it from a two-number firmware version and a
 * compliance flag, leaving every other field at its default.
 */
package com.rentenia.sdk.android.api.model.device

import com.rentenia.sdk.android.api.model.feature.Gender

/**
 * Identity and versions of the device as it reports them.
 */
data class DeviceInfo(
    val type: String = UNDEFINED_FIELD,
    val gender: Int = UNKNOWN_NUMBER,
    val manufacturer: String = UNDEFINED_FIELD,
    val model: String = UNDEFINED_FIELD,
    val softwareVersion: String = UNDEFINED_SW_VERSION,
    val firmwareVersion: String = UNDEFINED_FIELD,
    val hardwareVersion: String = UNDEFINED_HW_VERSION,
    val revision: String = UNDEFINED_REVISION,
    val snAgent: String = UNDEFINED_FIELD,
    val snPartner: String = UNDEFINED_FIELD,
    val chip: String = UNDEFINED_FIELD,
    val mn: String = UNDEFINED_FIELD,
    val genderEnum: Gender = Gender.OTHER,
    val complianceTestsDone: Boolean? = null
) {
    /** Firmware version as the device reports it in two numbers; kept as "major.minor". */
    constructor(firmwareVersion: FirmwareVersion, complianceTestsDone: Boolean) :
        this(firmwareVersion = "${firmwareVersion.major}.${firmwareVersion.minor}", complianceTestsDone = complianceTestsDone)

    /**
     * Major 2 and minor 15 become firmwareVersion "2.15"; neither number is padded.
     */
    data class FirmwareVersion(val major: Long, val minor: Long)

    companion object {
        const val UNDEFINED_FIELD = ""
        const val UNDEFINED_SW_VERSION = "1.0"
        const val UNDEFINED_HW_VERSION = "1.0.0"
        const val UNDEFINED_REVISION = "00000000"
        // Default for gender when none is reported; genderEnum defaults to OTHER on its own, not
        // derived from this number.
        const val UNKNOWN_NUMBER = -1
    }
}
