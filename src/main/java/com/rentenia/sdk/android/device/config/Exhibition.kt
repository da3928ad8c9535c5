package com.rentenia.sdk.android.device.config

import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.Manufacturer
import com.rentenia.sdk.android.devices.config.CustomerConfig
import java.util.UUID

/**
 * Config group of exhibition devices. The app lists no group id for it (DeviceType2), so the id
 * is derived from the group's name and the group is reached only through ALL_DEVICES. The tree
 * holds no device definition for it, so the group offers no device config.
 */
object Exhibition : CustomerConfig() {

    val MANUFACTURER = Manufacturer(listOf("Exhibition"))

    override val configGroupId: UUID get() = UUID.nameUUIDFromBytes("Exhibition".toByteArray())

    override val manufacturer: Manufacturer = MANUFACTURER

    override val deviceModels: List<DeviceModel> = listOf()

    override val configs: List<DeviceConfig> get() = emptyList()
}
