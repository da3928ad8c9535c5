/*
 * Holds a single DeviceRepository in a read-only property and adds no behavior.
 */
package app.devices.holders

import app.rentenia.session.DeviceRepository

class DeviceRepositoryWrapper (val deviceRepository: DeviceRepository)
