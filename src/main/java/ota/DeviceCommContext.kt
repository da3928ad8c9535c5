package ota

import connection.BluetoothClient

/**
 * Holds the BluetoothClient that both request jobs send through.
 */
internal class DeviceCommContext(
    val deviceCommManager: BluetoothClient,
)
