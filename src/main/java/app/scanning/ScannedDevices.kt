package app.scanning

// Scanned devices state
data class ScannedDevices(
    val devices: List<Any>,
    val isScanning: Boolean
) : ScanState
