package app.reconnect

import com.rentenia.earbuds.presentation.receivers.BluetoothDeviceConnectionBroadcastReceiver
import app.logging.Logger2

/**
 * Stops the broadcast receiver when the observed flag turns false or the observation fails.
 */
class ReconnectStopCallback(
        val receiver: BluetoothDeviceConnectionBroadcastReceiver,
        val callbackIndex: Int
) : ((Any?) -> Unit) {
    /**
     * callbackIndex 0 expects a Boolean payload and any other index expects a Throwable. A payload
     * of the other type throws ClassCastException.
     */
    override operator fun invoke(p1: Any?) {
        when (callbackIndex) {
            0 -> handleFlag(p1 as Boolean)
            else -> handleError(p1 as Throwable)
        }
    }

    /**
     * Stops the receiver once the flag is false.
     */
    private fun handleFlag(isActive: Boolean) {
        if (!isActive) {
            Logger2.instance.debug("Reconnection | Stop broadcast receiver.")
            // A true value leaves the receiver's subscriptions running. Only false disposes them.
            receiver.disposables.dispose()
        }
    }

    /**
     * Callback on error.
     */
    private fun handleError(error: Throwable) {
        Logger2.instance.warnWithCause("Reconnection | Bluetooth broadcast receiver: connection error!", error)
        Logger2.instance.debug("Reconnection | Stop broadcast receiver.")
        // Any error disposes the subscriptions, so the receiver stops regardless of the flag's
        // last value.
        receiver.disposables.dispose()
    }
}
