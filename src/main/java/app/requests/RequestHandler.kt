package app.requests

import app.rentenia.session.DeviceRepository
import app.session.DeviceSessionRepository

/**
 * The firmware-update use case of the update screen: it reads the connected headset's device info
 * from [deviceInfoSource] (the app kit's device repository) and sends the update through the device
 * session [sessionRepository].
 */
class RequestHandler internal constructor(
    deviceInfoSource: DeviceRepository,
    sessionRepository: DeviceSessionRepository,
) {
    @JvmField val deviceInfoSource: Any? = deviceInfoSource

    @JvmField val sessionRepository: Any? = sessionRepository
}
