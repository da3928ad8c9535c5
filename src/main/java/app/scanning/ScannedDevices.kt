package app.scanning

// Scanned devices state
data class ScannedDevices(
    val devices: List<DiscoveredDeviceState>,
    val isScanning: Boolean
) : ScanState
