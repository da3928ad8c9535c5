// Stand-in for the Qualcomm GAIA client library (not served by any registry): the state of the
// link to a device, as published to connection subscribers.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
}
