/*
 * Base for characteristic wrappers. On construction, it subscribes to the GATT event stream, keeps
 * only events whose characteristic and service ids match this instance, and passes them to the
 * subclass's handleGattEvent. Events are dropped while no listener is registered, and a stream
 * error reaches every registered listener as a failure. Closing closes the command dispatcher.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import io.reactivex.rxjava3.core.Flowable
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

internal abstract class BaseCharacteristicInternal<T, E : GattEvent.Characteristic>(
        override val uuid: UUID,
        override val instanceId: Int,
        internal open val serviceUUID: UUID,
        internal open val serviceInstanceId: Int,
        internal val commandDispatcher: GattCommandDispatcher,
        characteristicFlowable: Flowable<E>) : BaseCharacteristic {

    /**
     * The copy-on-write list lets handleGattError iterate over a snapshot while listeners are
     * added or removed on other threads.
     */
    internal val listeners = CopyOnWriteArrayList<BleCallbackListenerInternal<T, Throwable>>()


    init {
        characteristicFlowable
                .filter { it.hasSameIds(uuid, instanceId, serviceUUID, serviceInstanceId) }
                .filter { !listeners.isEmpty() }
                .subscribe(
                        {
                            handleGattEvent(it)
                        },
                        { throwable ->
                            handleGattError(throwable)
                        })
    }

    abstract fun handleGattEvent(event: E)

    private fun handleGattError(throwable: Throwable) {
        //characteristic level error
        listeners.forEach {
            it.notifyError(throwable)
        }
    }



    override fun close() {
        commandDispatcher.close()
    }
}
