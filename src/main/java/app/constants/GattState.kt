package app.constants

import device.ConnectionState

/**
 * The steps of a GattConnection, in the order connect walks through them: connect, discover the
 * services, induce and await pairing, register the notifications, negotiate the MTU, ready.
 */
enum class GattState {
    DISCONNECTED,
    CONNECTING,
    DISCOVERING_SERVICE,
    INDUCING_PAIRING,
    PAIRING,
    REGISTERING,
    MTU,
    READY,
    DISCONNECTING;

    /** The link state GattConnection.setState reports: every step from CONNECTING to MTU is still connecting. */
    val connectionState: ConnectionState
        get() = when (this) {
            DISCONNECTED -> ConnectionState.DISCONNECTED
            READY -> ConnectionState.CONNECTED
            DISCONNECTING -> ConnectionState.DISCONNECTING
            else -> ConnectionState.CONNECTING
        }
}
