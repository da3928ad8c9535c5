package requests

import api.RequestHandler
import connection.DeviceConnection

/**
 * The request handler of a device connection: [device] is the connection the requests go to and
 * [kind] the connection's sort, as its creator passes it (LowEnergyDevice passes itself and 7).
 * No line reads either value or calls a member of the handler.
 */
class DeviceRequestAdapter(
    val device: DeviceConnection,
    val kind: Int,
) : RequestHandler
