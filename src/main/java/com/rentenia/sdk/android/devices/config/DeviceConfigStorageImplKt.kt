/*
 * Defines MOCK, a placeholder in-ear headphone model with unknown manufacturer and chipset.
 * DeviceConfigStorageImpl remembers it for the fixed mock address.
 */
@file:JvmName("DeviceConfigStorageImplKt")

package com.rentenia.sdk.android.devices.config

import com.rentenia.sdk.android.api.model.config.ChipsetType
import com.rentenia.sdk.android.api.model.config.DeviceModel
import com.rentenia.sdk.android.api.model.config.DeviceType
import com.rentenia.sdk.android.api.model.config.Manufacturer

val MOCK = DeviceModel(
    listOf("Mock Device"),
    Manufacturer.UNKNOWN,
    DeviceType.IN_EAR_HEADPHONES,
    ChipsetType.UNKNOWN
).also {
    // The name is set after construction, because the constructor call above passes none.
    it.name = "MOCK"
}
