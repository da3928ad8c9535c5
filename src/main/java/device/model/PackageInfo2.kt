package device.model

/**
 * What the paywall sends about the connected headset: its manufacturer, its model ("guestuser" for
 * the guest device) and its firmware number ("" when the headset reports none); built by
 * device.info.DeviceInfoProvider.loadDeviceInfo.
 */
data class PackageInfo2(
    val manufacturer: String,
    val model: String,
    val firmwareNumber: String,
)
