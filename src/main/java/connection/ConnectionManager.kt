package connection

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.logger.SdkLog
import di.core.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.UUID

/**
 * Keeps one connection per device address and mirrors the state of the most recent one.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ConnectionManager(
    private val connectionFactory: SppConnectionFactory,
) {
    /**
     * Keyed by device address; connecting again to the same address replaces the entry.
     */
    val connections = mutableMapOf<String, DeviceEntry>()

    /**
     * SupervisorJob keeps one failed state collector from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField internal val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionStates = connectionState.asStateFlow()

    /**
     * Holds the device of the latest connect call.
     */
    lateinit var device: BluetoothDevice
    private lateinit var serviceUuid: UUID

    /** The device of the latest connect call (the one the plug-ins talk to). */
    val activeBluetoothDevice: BluetoothDevice get() = device

    /** The service UUID of the latest connect call, for reconnecting to the same service. */
    var service: UUID
        get() = serviceUuid
        set(value) { serviceUuid = value }

    /**
     * Connects to the given device. Suspends until connected.
     *
     * @throws MsdkException if bonding or connecting fails or times out
     */
    suspend fun connect(device: BluetoothDevice, serviceUuid: UUID) {
        this.device = device
        val deviceEntry = SppConnection(
            device,
            serviceUuid,
            DoubleCheck.lazy(connectionFactory.delegateFactory.deviceCommManagerLazyProvider),
        ).also {
            connections[device.address] = it
        }
        // Mirror the state of the current connection
        deviceEntry.connectionStates
            .onEach {
                connectionState.value = it
            }
            .launchIn(scope)
            .invokeOnCompletion {
                // The two-argument remove only removes the entry if that key still maps to this
                // one.
                connections.remove(this.device.address, deviceEntry)
            }
        try {
            deviceEntry.connect()
        } catch (e: Throwable) {
            deviceEntry.disconnect()
            SdkLog.e(e)
            throw e
        }
    }
}
