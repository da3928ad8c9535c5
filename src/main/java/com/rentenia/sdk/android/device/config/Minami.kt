package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Config group of Minami devices, under the group id the app lists for this brand (DeviceType2).
 * The tree holds no feature or service definition for these devices, so the group offers no
 * device config: a device of this group is resolved through the other groups or the generic
 * configs of DeviceConfigFactory.
 */
object Minami : CustomerConfig() {

    val MANUFACTURER = Manufacturer(listOf("Minami"))

    override val configGroupId: UUID get() = UUID.fromString("1AF5FEA5-BE2C-4220-BC8B-3441F5BEAFBA")

    override val manufacturer: Manufacturer = MANUFACTURER

    override val deviceModels: List<DeviceModel> = listOf()

    override val configs: List<DeviceConfig> get() = emptyList()
}
