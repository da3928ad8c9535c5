package app.scanning

import app.levels.DeviceInfo

// Individual discovered device state
data class DiscoveredDeviceState(
    val device: DeviceInfo,
    val isConnecting: Boolean,
    val isEnabled: Boolean
)
