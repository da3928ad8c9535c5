package com.rentenia.earbuds.presentation.settings

import app.rentenia.session.DeviceRepository
import device.battery.AppKitDeviceInfo

/** The connected headset's details, as the contact dialog reads them. */
internal fun DeviceRepository.currentDevice(): AppKitDeviceInfo = getDeviceInfo()

/** The headset's model id is its model name. */
internal val AppKitDeviceInfo.modelId: String get() = model
