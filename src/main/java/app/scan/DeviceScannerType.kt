package app.scan

/** The scanner of nearby headsets, under the name its view model and DI callers use. */
typealias DeviceScanner = DeviceScanner2
