package app.state

/** The holder of the connected device that the device-API users read (app.auth.DatabaseHolder). */
typealias DeviceApiDataSource = app.auth.DatabaseHolder
