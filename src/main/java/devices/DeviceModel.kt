package devices

/** The headset model enum, under the name DeviceHolder imports (DeviceNameResolver uses it too). */
typealias DeviceModel = rentenia.device.DeviceModel2
