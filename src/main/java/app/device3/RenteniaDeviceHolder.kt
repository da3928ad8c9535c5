package app.device3

import app.state2.StateAccessor

/**
 * Provides access to device data source.
 */
class RenteniaDeviceHolder(
    val renteniaDeviceDataSource: StateAccessor
)
