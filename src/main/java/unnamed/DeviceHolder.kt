package unnamed

import app.device3.DeviceRepository

/**
 * Holds only the repository. No other state is kept here.
 */
class DeviceHolder(
    val deviceRepository: DeviceRepository
)
