// Stand-in for the Qualcomm GAIA client library (not served by any registry): why a connection
// request failed.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data

enum class ConnectionStatus {
    ALREADY_CONNECTED,
    IN_PROGRESS,
    DEVICE_NOT_FOUND,
    NO_BLUETOOTH,
    CONNECTION_FAILED,
    NO_DEVICE_TO_RECONNECT
}
