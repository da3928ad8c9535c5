/*
 * Wraps the device repository supplied at construction in a read-only property.
 */
package unnamed

import app.rentenia.session.DeviceRepository

class DeviceHolder(
    val deviceRepository: DeviceRepository
)
