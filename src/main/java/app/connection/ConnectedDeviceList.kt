package app.connection

/** The headsets connected over the Bluetooth audio profiles, as the scanner lists them first. */
typealias ConnectedDeviceList = app.bluetooth.BluetoothProfileManager
