package device.battery

import kotlinx.coroutines.flow.Flow

/**
 * A connected device as the app kit sees it: connecting and disconnecting, its info, and its
 * battery status.
 */
interface DeviceConnection {
    suspend fun connect(): Any?

    suspend fun disconnect(): Any?

    fun getDeviceInfo(): AppKitDeviceInfo

    fun observeBatteryStatus(): Flow<*>
}
