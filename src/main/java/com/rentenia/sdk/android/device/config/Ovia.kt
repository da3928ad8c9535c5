package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Config group of OVIA devices, under the group id the app lists for this brand (DeviceType2).
 * The tree holds no feature or service definition for these devices, so the group offers no
 * device config: a device of this group is resolved through the other groups or the generic
 * configs of DeviceConfigFactory.
 */
object Ovia : CustomerConfig() {

    val MANUFACTURER = Manufacturer(listOf("OVIA"))

    val OVIA_XTREME = DeviceModel(
        names = listOf("OVIA Xtreme"),
        manufacturer = MANUFACTURER,
        deviceType = DeviceType.IN_EAR_HEADPHONES
    ).apply { name = "OVIA Xtreme" }

    override val configGroupId: UUID get() = UUID.fromString("A784A368-111B-4FEF-9B69-62F94A56D063")

    override val manufacturer: Manufacturer = MANUFACTURER

    override val deviceModels: List<DeviceModel> = listOf(OVIA_XTREME)

    override val configs: List<DeviceConfig> get() = emptyList()
}
