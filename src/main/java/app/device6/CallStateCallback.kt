package app.device6

import android.bluetooth.BluetoothDevice
import com.jieli.bluetooth.interfaces.rcsp.callback.BTRcspEventCallback
import com.rentenia.sdk.android.api.model.device.CallState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Forwards the call state the headset reports to [scope]: 0 is no call, 1 a call in progress;
 * other values are unknown states. [kind] is kept for the callers that build it with one.
 */
class CallStateCallback(
    private val scope: ProducerScope<CallState>,
    @JvmField val kind: Int,
) : BTRcspEventCallback() {

    override fun onPhoneCallStatusChange(device: BluetoothDevice?, status: Int) {
        scope.trySend(
            when (status) {
                0 -> CallState.IDLE
                1 -> CallState.ACTIVE
                else -> CallState.UNKNOWN
            }
        )
    }
}
