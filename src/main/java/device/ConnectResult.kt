package device

/**
 * Outcome of a request to connect a device (LowEnergyDevice.connect/reconnect, GattConnection.connect)
 * and the reason a started attempt failed (GattConnection.fail, reported through
 * listener.onConnectResult).
 */
enum class ConnectResult {
    IN_PROGRESS,
    ALREADY_CONNECTED,
    CONNECTION_FAILED,
    DEVICE_NOT_FOUND,
    DEVICE_NOT_COMPATIBLE,
    NO_BLUETOOTH,
    TIME_OUT,
    OPERATION_FAILED,
    DISCOVERY_FAILED,

    /** A link that dropped was not connected again in time. */
    RECONNECTION_TIME_OUT,
}
