package connection

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.HandlerThread
import com.galvozo.devicemanager.DeviceCommManager as CommManager
import com.galvozo.devicemanager.bluetooth.BluetoothSppService
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.logger.SdkLog
import dagger.Lazy
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/**
 * Wraps one SPP link to one device; the handler thread is started once in connect, so an instance
 * supports one connect call.
 */
class SppConnection(
    internal val device: BluetoothDevice,
    private val service: UUID,
    private val deviceCommManagerLazy: Lazy<CommManager>,
) : DeviceEntry {

    /**
     * A replay of one lets a collector that subscribes after an emission still see the latest
     * state; dropping the oldest keeps tryEmit from losing a state while a collector lags.
     */
    private val connectionState = MutableSharedFlow<ConnectionState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val connectionStates = connectionState.asSharedFlow()

    private lateinit var sppService: BluetoothSppService
    /**
     * A thread cannot be started twice, so a second connect on the same instance fails at
     * handlerThread.start().
     */
    private val handlerThread = HandlerThread("Galvozo-SPP-Thread-${device.address}")

    // Bond the device unless it is bonded already
    suspend fun bond() {
        // Already bonded devices skip pairing and its timeout.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            return
        }
        // pair with device, if it is not paired already
        if (!device.createBond()) {
            SdkLog.e("Bonding to device ${device.address} immediately failed.")
            throw MsdkException("Bonding to device ${device.address} immediately failed.")
        }
        // 30 seconds is passed on as 30000 ms.
        val timeout = 30.seconds
        withTimeoutOrNull(timeout.inWholeMilliseconds) {
            // BOND_NONE aborts with an exception, BOND_BONDING keeps waiting and BOND_BONDED ends
            // the wait.
            device.bondingState.first { bondingState ->
                when (bondingState) {
                    BluetoothDevice.BOND_NONE -> throw MsdkException("Bonding to device ${device.name} @ ${device.address} failed.")
                    BluetoothDevice.BOND_BONDING -> Unit
                    BluetoothDevice.BOND_BONDED -> return@first true
                    else -> error("Unknown bonding state")
                }
                // Returning false makes first keep waiting for the next bonding state.
                false
            }
        } ?: throw MsdkException("Bonding to device ${device.name} @ ${device.address} timed out.")
    }

    // connect device
    suspend fun connect() {
        // Bonding comes first, so a failed bond leaves sppService uninitialized and disconnect
        // skips stopping it.
        bond()
        handlerThread.start()
        // The SPP service reports state changes (what 1), bytes read (what 2) and bytes written (what 3).
        val handler = Handler(handlerThread.looper) { message ->
            val commManager = deviceCommManagerLazy.get()
            when (message.what) {
                BluetoothSppService.MESSAGE_STATE_CHANGE -> when (message.arg1) {
                    BluetoothSppService.STATE_NONE -> connectionState.tryEmit(ConnectionState.DISCONNECTED)
                    BluetoothSppService.STATE_CONNECTING -> connectionState.tryEmit(ConnectionState.CONNECTING)
                    BluetoothSppService.STATE_CONNECTED -> {
                        commManager.setCommDelegate { data -> sppService.write(data) }
                        connectionState.tryEmit(ConnectionState.CONNECTED)
                    }
                }
                BluetoothSppService.MESSAGE_READ -> commManager.handleData(message.obj as ByteArray)
            }
            true
        }
        sppService = BluetoothSppService(handler)

        // CONNECTING is the last state emitted before connecting, so the replayed value seen by
        // awaitConnected is never an earlier CONNECTED.
        connectionState.tryEmit(ConnectionState.DISCONNECTED)
        connectionState.tryEmit(ConnectionState.CONNECTING)
        sppService.connect(device, service)
        // wait for the connection to be established
        awaitConnected()
    }

    // actually wait for the connection to be established and throw an exception on timeout
    suspend fun awaitConnected() {
        SdkLog.d("Awaiting connection to device ${device.address}...")
        val timeout = 30.seconds
        withTimeoutOrNull(timeout.inWholeMilliseconds) {
            // The replayed state is checked first, then each later one until CONNECTED.
            connectionStates.first { connectionState ->
                connectionState == ConnectionState.CONNECTED
            }
        } ?: throw MsdkException("Connection to device ${device.address} timed out.")
    }

    override fun disconnect() {
        SdkLog.d("Stopping SPP service for device ${device.address}")
        // The service only exists once bonding has succeeded
        if (::sppService.isInitialized) {
            sppService.stop()
        }
        // quitSafely lets messages already due run before the looper stops.
        handlerThread.quitSafely()
        connectionState.tryEmit(ConnectionState.DISCONNECTED)
    }
}
