package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Config group of Loewe devices, under the group id the app lists for this brand (DeviceType2).
 * The tree holds no feature or service definition for these devices, so the group offers no
 * device config: a device of this group is resolved through the other groups or the generic
 * configs of DeviceConfigFactory.
 */
object Loewe : CustomerConfig() {

    val MANUFACTURER = Manufacturer(listOf("Loewe"))

    val LOEWE_PHONIC = DeviceModel(
        names = listOf("Loewe leo"),
        manufacturer = MANUFACTURER,
        deviceType = DeviceType.IN_EAR_HEADPHONES
    ).apply { name = "Loewe leo" }

    override val configGroupId: UUID get() = UUID.fromString("EBD3509D-90CE-4072-B3EA-883B5C8FB243")

    override val manufacturer: Manufacturer = MANUFACTURER

    override val deviceModels: List<DeviceModel> = listOf(LOEWE_PHONIC)

    override val configs: List<DeviceConfig> get() = emptyList()
}
