package app.events.bridge

import app.events11.RenteniaDataSource2

/**
 * Can only be built inside this module and keeps a private RenteniaDataSource2 (built by
 * app.devices.di.DeviceFactory kind 3).
 */
class RenteniaDataReader internal constructor(
    private val renteniaDataSource: RenteniaDataSource2,
) {
}
