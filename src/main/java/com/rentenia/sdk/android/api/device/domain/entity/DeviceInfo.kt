/*
 * Holds descriptive data about a device, with a default for every property so that it can be built
 * from partial information. As a data class, its equality and copy cover every field. Only
 * firmwareVersion, revision and chip are mutable after construction.
 */
package com.rentenia.sdk.android.api.device.domain.entity

/**
 * Nothing links gender to genderEnum: each has its own default, -1 and OTHER.
 */
data class DeviceInfo(
    val type: String = UNDEFINED_FIELD,
    val gender: Int = UNKNOWN_NUMBER,
    val manufacturer: String = UNDEFINED_FIELD,
    val model: String = UNDEFINED_FIELD,
    val softwareVersion: String = UNDEFINED_SW_VERSION,
    var firmwareVersion: String = UNDEFINED_FIELD,
    val hardwareVersion: String = UNDEFINED_HW_VERSION,
    var revision: String = UNDEFINED_REVISION,
    val snAgent: String = UNDEFINED_FIELD,
    val snPartner: String = UNDEFINED_FIELD,
    var chip: String = UNDEFINED_FIELD,
    val mn: String = UNDEFINED_FIELD,
    val genderEnum: Gender = Gender.OTHER
) {
    companion object {
        const val UNDEFINED_FIELD = ""
        const val UNDEFINED_SW_VERSION = "1.0"
        const val UNDEFINED_HW_VERSION = "1.0.0"
        const val UNDEFINED_REVISION = "00000000"
        const val UNKNOWN_NUMBER = -1
    }
}
