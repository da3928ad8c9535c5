package app.events.bridge

import app.datasource.DeviceDataSource

/**
 * Can only be built inside this module and keeps a private DeviceDataSource.
 */
class DeviceDataWriter internal constructor(
    private val renteniaDataSource: DeviceDataSource,
) {
}
