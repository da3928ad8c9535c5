package com.rentenia.sdk.android.api.device.domain.entity

/**
 * Each location has a spaced firmwareName and an underscored unsolicitedNotification spelling.
 */
enum class DeviceLocation(
    val firmwareName: String,
    val unsolicitedNotification: String
) {
    IN_EAR("in ear", "in_ear"),
    OUTSIDE("outside", "outside"),
    IN_CHARGER("in charger", "in_charger"),
    OFF("off", "off"),

    /**
     * The location of the device could not be identified.
     */
    UNDEFINED("undefined", "undefined")
}
