// Stand-in for the Qualcomm GAIA client library (not served by any registry): the Bluetooth
// transport a connection request uses.
package com.qualcomm.qti.gaiaclient.core.bluetooth.data

enum class ConnectionType {
    CLASSIC,
    BLE
}
