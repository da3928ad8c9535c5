package callbacks

import app.holder2.DeviceManager
import app.logging.Logger2

/**
 * The outcome callbacks of a device manager's Rx steps, one per kind. Only kind 2 is created: by
 * app.connection.ConnectCallable, which routes the completion (null) or the error of the connected
 * headset's device-info load here. The load itself publishes the info; this only reports the
 * outcome for the manager's current address.
 */
class ManagerCallback(private val owner: DeviceManager, private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(error: Throwable?) {
        if (error == null) {
            Logger2.debug("Connection | Device info loaded: ${owner.currentAddress}.")
        } else {
            Logger2.errorWithCause("Connection | Get device info error: ${owner.currentAddress}.", error)
        }
    }
}
