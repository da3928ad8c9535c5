package errors

/** The connected headset reported no manufacturer (device.info.DeviceInfoProvider). */
class MissingManufacturerException(message: String) : IllegalStateException(message)
