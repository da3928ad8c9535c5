package app.events.bridge

import app.datasource.DeviceDataSource

/**
 * Can only be built inside this module and keeps a private DeviceDataSource.
 */
class DeviceDataReader internal constructor(
    private val renteniaDataSource: DeviceDataSource,
) {
}
