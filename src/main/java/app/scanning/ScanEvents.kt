package app.scanning

/*
 * The one-shot events ScanViewModel.scanResult sends to the scan screen.
 */

/** The scanned headset is connected and ready: the screen moves on. */
data object ScanConnected

/** The headset connected but its experience library could not reach the internet: the scan stops. */
data object ScanStopped

/** Bluetooth is off, so no scan can run: the screen moves to the Bluetooth-off screen. */
data object BluetoothOffEvent
