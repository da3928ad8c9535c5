package app.device

import app.rentenia.session.DeviceRepository

/** Holds the device repository. */
class DeviceRepositoryHolder(val repository: DeviceRepository)
