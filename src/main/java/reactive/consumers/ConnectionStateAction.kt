package reactive.consumers

import app.dashboard.loadDeviceProfile
import app.dispatch3.AuthBundle
import app.holder2.DeviceManager
import app.session.DeviceSessionRepository
import java.util.concurrent.Callable

/**
 * The dashboard's callable steps under one name (DashboardViewModel), [kind] choosing the step:
 * - 5: the connected headset's device card, read through the connection manager ([owner] an
 *   app.holder2.DeviceManager; "get earbuds info for device");
 * - 9: after the headset's factory reset, forget the headset info saved for it ([owner] the view
 *   model's AuthBundle, whose repository is the device session).
 */
class ConnectionStateAction<T>(private val owner: Any, val kind: Int) : Callable<T> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): T = when (kind) {
        5 -> (owner as DeviceManager).loadDeviceProfile()
        else -> ((owner as AuthBundle).repository as DeviceSessionRepository).devicePreferences.clearDeviceInfo()
    } as T
}
