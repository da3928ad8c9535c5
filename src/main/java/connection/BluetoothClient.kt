package connection

/** The earbud client of the app's Galvozo plug-ins: the device's command flows and requests. */
typealias BluetoothClient = GalvozoDeviceFlows
