package ota

import connection.BluetoothClient

/**
 * Holds the BluetoothClient that both request jobs send through.
 */
class DeviceCommContext(
    val deviceCommManager: BluetoothClient,
) {
    /** The same client, under the name the TWS sync reads isTwsFlow / twsConnectedFlow from. */
    val client: BluetoothClient get() = deviceCommManager

    /** Asks the device for its TWS state (command 0x0d, answered on isTwsFlow). */
    suspend fun requestTwsState() = DeviceStatusRequestJob(this)()

    /** Asks the device whether its TWS pair is connected (command 0x0e, answered on twsConnectedFlow). */
    suspend fun requestTwsConnectionState() = DeviceInfoRequestJob(this)()
}
