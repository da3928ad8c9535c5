package app.constants

import device.ConnectResult
import device.ConnectionState

/**
 * What a GattConnection tells its owner: [primary] gets each new link state, [secondary] the
 * reason a started connection failed.
 */
class GattConnectionCallback(
    val primary: (ConnectionState) -> Unit,
    val secondary: (ConnectResult) -> Unit,
)
