package app.scanning

/**
 * State of the scan screen: idle, the welcome step shown before the first scan, the scanned
 * devices (ScannedDevices) or the scanning flags (ScanningState).
 */
interface ScanState

/** Nothing is scanned or shown yet. */
data object ScanIdle : ScanState

/** The welcome step comes first; the screen navigates to it. */
data object Welcome : ScanState

/** A picked headset is being connected: the screen blocks touches and shows progress. */
data object ConnectingState : ScanState
