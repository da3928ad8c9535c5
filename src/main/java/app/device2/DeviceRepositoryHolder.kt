/*
 * Keeps the given DataHandler2 in a read-only property, exposed unchanged.
 */
package app.device2

import app.battery2.DataHandler2

class DeviceRepositoryHolder(deviceRepository: DataHandler2) {
    val deviceRepository = deviceRepository
}
