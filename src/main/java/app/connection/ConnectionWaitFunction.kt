/*
 * Maps one argument to an Rx result chosen by opcode. Opcode 0 waits on a DeviceInteractor's
 * connection state, and every other opcode ignores the argument and connects the Bluetooth
 * profiles.
 */
package app.connection

import app.bluetooth.BluetoothProfileManager
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import app.core.holder.TaggedHolder
import app.connection.ConnectedStateCheck as DataHandler2
import app.connection.FunctionPredicate as DelegatingFunction
import app.build.SchedulerProvider
import java.util.concurrent.TimeUnit

class ConnectionWaitFunction(private val owner: TaggedHolder, private val opcode: Int) : Function1<Any?, Any?> {

    override fun invoke(objArg: Any?): Any? {
        if (opcode == 0) {
            // Waits up to 15 seconds for the first matching connection state.
            val con = objArg as DeviceInteractor
            val observable = con.connectionState
            val lambda = DataHandler2(18)
            val filtered = observable.filter(DelegatingFunction(lambda, 10))
            // firstOrError fails if the stream completes before any value passes the filter, and
            // the timeout raises an error on the io scheduler.
            val timed = filtered.firstOrError()
                .timeout(15L, TimeUnit.SECONDS, (owner.schedulerProvider as SchedulerProvider).ioScheduler())
            // The matched state value is dropped; callers only learn whether the wait completed or
            // failed.
            val firstAdapter = timed.ignoreElement()
            val result = firstAdapter.hide()
            return result
        } else {
            // objArg is not read in this branch.
            return (owner.profileManager as BluetoothProfileManager).connectProfiles()
        }
    }
}
