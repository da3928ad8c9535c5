package app.device

import app.rentenia.session.DeviceRepository

/** Holds the device repository. */
class DeviceRepositoryHolder internal constructor(internal val repository: DeviceRepository)
