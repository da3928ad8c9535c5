/*
 * Produces a lazy Completable that loads device info for a stored address and reports how it ended
 * to the manager. Nothing runs until the Completable is subscribed.
 */
package app.connection

import kotlinx.coroutines.rx3.rxCompletable
import callbacks.ManagerCallback
import kotlin.coroutines.EmptyCoroutineContext
import app.holder2.DeviceManager
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import java.util.concurrent.Callable

class ConnectCallable(
    private val owner: DeviceManager,
    private val address: String,
    private val interactor: DeviceInteractor,
    private val opcode: Int
) : Callable<Any?> {

    // Every opcode builds the same device-info completable.
    override fun call(): Any? {
        // rxCompletable is cold, so each subscription starts a fresh coroutine and loads the
        // device info again.
        val completable = rxCompletable(EmptyCoroutineContext) {
            deviceInfoCoroutine(address, owner, interactor)
        }
        val callback = ManagerCallback(owner, 2)
        // doOnEvent passes null on completion and the Throwable on error.
        return completable.doOnEvent { callback(it) }
    }
}
