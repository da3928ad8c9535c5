/*
 * Holds the RCSP controller, the coroutine scope and the connection state for one headset.
 * Constructing it registers a session listener and an RcspInitCallback. That callback reads device
 * and config here and tracks retries through retryCount and connecting. Observers read
 * connectionStateFlow, a read-only view of connectionState.
 */
package bluetooth2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import app.device6.SessionEventCallback
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.devices.interactor.ConnectionState
import com.jieli.bluetooth.impl.rcsp.RCSPController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ConnectionManager(
    val controller: RCSPController,
    val scope: CoroutineScope,
) {

    var retryCount = 0
    @JvmField var connecting = false

    var device: Device? = null
    /**
     * RcspInitCallback ignores every init event until both device and config are non-null.
     */
    var config: DeviceConfig? = null

    @JvmField val connectionState = MutableStateFlow(ConnectionState.DISCONNECTED)
    val connectionStateFlow = connectionState.asStateFlow()

    init {
        controller.bluetoothManager.addEventListener(
            SessionEventCallback(
                this,
                1,
            ),
        )

        controller.bluetoothManager.registerOnRcspCallback(RcspInitCallback(this))
    }

    @SuppressLint("MissingPermission")
    suspend fun awaitBonded(
        bluetoothDevice: BluetoothDevice,
    ) {
        // Polls the bond state every 200 ms with no timeout. It returns only once the device is
        // bonded; otherwise it runs until the coroutine is cancelled at delay.
        while (true) {
            if (bluetoothDevice.bondState == BluetoothDevice.BOND_BONDED) {
                return
            }
            delay(200)
        }
    }
}
