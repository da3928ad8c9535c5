package com.rentenia.sdk.android.device.config.legacy

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Config group of Earmicro devices, under the group id the app lists for this brand (DeviceType2).
 * The tree holds no feature or service definition for these devices, so the group offers no
 * device config: a device of this group is resolved through the other groups or the generic
 * configs of DeviceConfigFactory.
 */
object Earmicro : CustomerConfig() {

    val MANUFACTURER = Manufacturer(listOf("Earmicro"))

    override val configGroupId: UUID get() = UUID.fromString("2EAF410A-A9C9-48BB-A81E-0BB79AFA37EF")

    override val manufacturer: Manufacturer = MANUFACTURER

    override val deviceModels: List<DeviceModel> = listOf()

    override val configs: List<DeviceConfig> get() = emptyList()
}
