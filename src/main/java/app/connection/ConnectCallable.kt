package app.connection

import bridge.RxBridge
import callbacks.ManagerCallback
import continuations.EmptyContext
import app.holder2.DeviceManager
import operators.CompletableAdapter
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
        val completable = RxBridge.completable(EmptyContext.INSTANCE) {
            deviceInfoCoroutine(address, owner, interactor)
        }
        // Completion and errors of the device-info load are routed to a callback on owner. The
        // adapted completable is returned.
        val callback = ManagerCallback(owner, 2)
        return completable.handleWith(CompletableAdapter(callback, 0))
    }
}
