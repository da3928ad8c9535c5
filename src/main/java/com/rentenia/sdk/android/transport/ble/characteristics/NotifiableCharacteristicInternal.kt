/*
 * Wraps one GATT characteristic that can notify or indicate. It turns CharacteristicChange events
 * into callbacks for every registered listener, and it answers descriptor reads and writes from
 * separate event streams. All listeners share the inherited listeners list. listenToNotify and
 * listenToIndicate prune stopped listeners and send a register command only when none are active,
 * and onListenerStopListening sends the unregister command once the last one stops. Descriptor
 * values are cached by descriptor UUID after their first read, so repeat reads skip the device.
 * Each descriptor read subscribes to its event stream before the command is dispatched.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import com.rentenia.sdk.android.logger.Logger
import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListener
import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal
import com.rentenia.sdk.android.transport.ble.errors.GattError
import com.rentenia.sdk.android.transport.ble.gatt.GattCommand
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent

import java.util.UUID

import io.reactivex.rxjava3.core.Flowable as h_2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal class NotifiableCharacteristicInternal(
        uuid: UUID,
        instanceId: Int,
        serviceUUID: UUID,
        serviceInstanceId: Int,
        commandDispatcher: GattCommandDispatcher,
        descriptors: List<GattDescriptorInternal>,
        characteristicChangeFlowable: h_2<GattEvent.Characteristic.CharacteristicChange>,
        private val descriptorChangeFlowable: h_2<GattEvent.DescriptorWrite>,
        private val descriptorReadFlowable: h_2<GattEvent.DescriptorRead>
) : BaseCharacteristicInternal<ByteArray, GattEvent.Characteristic.CharacteristicChange>(
        uuid, instanceId, serviceUUID, serviceInstanceId, commandDispatcher, characteristicChangeFlowable), NotifiableCharacteristic {

    /**
     * Descriptor values keyed by descriptor UUID, filled from each matching DescriptorRead event;
     * a hit makes listenForDescriptorRead answer at once without sending a GATT command.
     */
    private val mapDescriptorValues = hashMapOf<UUID, ByteArray>()
    /**
     * Holds the subscriptions made by listenForDescriptorChange; the stop hook of any one of those
     * listeners clears it, which disposes every pending descriptor-change subscription, not just
     * its own.
     */
    private val descriptorWriteComposite = CompositeDisposable()

    private val descriptors = descriptors

    /**
     * Built once on first use and reused for every indicate registration; only listenToIndicate
     * sends it.
     */
    private val registerIndicateCommand by lazy {
        GattCommand.RegisterIndicate(
                uuid = uuid,
                instanceId = instanceId,
                serviceUUID = serviceUUID,
                serviceInstanceId = serviceInstanceId
        )
    }

    /**
     * Built once on first use; only listenToNotify sends it.
     */
    private val registerCommand by lazy {
        GattCommand.RegisterNotify(
                uuid = uuid,
                instanceId = instanceId,
                serviceUUID = serviceUUID,
                serviceInstanceId = serviceInstanceId
        )
    }

    /**
     * Sent when the last live listener stops, whether that listener came from listenToNotify or
     * listenToIndicate.
     */
    private val unregisterCommand by lazy {
        GattCommand.UnregisterNotify(
                uuid = uuid,
                instanceId = instanceId,
                serviceUUID = serviceUUID,
                serviceInstanceId = serviceInstanceId
        )
    }

    // Unregisters from the characteristic once no listener is listening anymore
    private val onListenerStopListening: () -> Unit = {
        var activeListeners = 0
        for (listener in listeners) {
            // Counts every listener still listening, whichever method added it; for example, with
            // three listeners of which one is still listening, nothing is dispatched.
            if (listener.isListening) {
                activeListeners++
            }
        }
        if (activeListeners == 0) {
            commandDispatcher.dispatchGattCommand(unregisterCommand)
        }
    }

    /**
     * Fans each change out to all listeners in the list; status 0 delivers the raw value, and any
     * other status becomes a GattError carrying the code and its readable name.
     */
    override fun handleGattEvent(event: GattEvent.Characteristic.CharacteristicChange) {
        listeners.forEach { listener: BleCallbackListenerInternal<ByteArray, Throwable> ->
            if (event.status == 0) {
                listener.notifySuccess(event.value)
            } else {
                listener.notifyError(
                        GattError(event.status, GattEvent.gattStatusIntToReadableString(event.status))
                )
            }
        }
    }

    override fun getDescriptors(): List<GattDescriptorInternal> {
        return descriptors
    }

    /**
     * Completes on the first DescriptorWrite event for any descriptor, passing true, and
     * dispatches no command itself, so something else must trigger the write.
     */
    override fun listenForDescriptorChange(callback: (Result<Boolean>) -> Unit): BleCallbackListener {
        val listener = BleCallbackListenerInternal<Boolean, Throwable>(callback) {
            descriptorWriteComposite.clear()
        }

        descriptorWriteComposite.add(
                descriptorChangeFlowable.subscribe(
                        { _: GattEvent.DescriptorWrite ->
                            listener.notifySuccess(true)
                            // Stopping is followed by the stop hook given above, which clears the
                            // whole composite, including this subscription.
                            listener.stopListening()
                        },
                        { error: Throwable ->
                            listener.notifyError(error)
                            listener.stopListening()
                        }
                )
        )

        return listener
    }

    override fun listenForDescriptorRead(
            descriptorUuid: UUID,
            callback: (Result<ByteArray>) -> Unit
    ): BleCallbackListener? {
        // A cached value wins: the callback runs synchronously and null is returned, since there
        // is no pending listener to stop.
        val cache = mapDescriptorValues.get(descriptorUuid)
        if (cache != null) {
            callback(Result.success(cache))
            return null
        } else {
            val listener = BleCallbackListenerInternal<ByteArray, Throwable>(callback)

            // Declared before assignment so the callbacks can dispose the subscription that
            // delivered them.
            var subscription: Disposable? = null
            // Only events of the requested descriptor are of interest
            subscription = descriptorReadFlowable.filter(
                    { descriptorRead: GattEvent.DescriptorRead -> descriptorRead.uuid == descriptorUuid }
            ).subscribe(
                    { descriptorRead: GattEvent.DescriptorRead ->
                        mapDescriptorValues[descriptorRead.uuid] = descriptorRead.value
                        // The cache is written before notifying, so a callback that asks for the
                        // same descriptor again gets the cached value.
                        listener.notifySuccess(descriptorRead.value)
                        listener.stopListening()
                        subscription?.dispose()
                    },
                    { error: Throwable ->
                        listener.notifyError(error)
                        listener.stopListening()
                        subscription?.dispose()
                    }
            )

            // Dispatched only after the filtered subscription exists, so the read reply is already
            // being watched for.
            commandDispatcher.dispatchGattCommand(GattCommand.DescriptorRead(
                    uuid = uuid,
                    instanceId = instanceId,
                    serviceUUID = serviceUUID,
                    serviceInstanceId = serviceInstanceId,
                    descriptorUuid = descriptorUuid
            ))

            return listener
        }
    }

    override fun listenToIndicate(registerDescriptorChange: Boolean, callback: (Result<ByteArray>) -> Unit): BleCallbackListener {
        // Drops stopped listeners first so that the count below reflects only live ones.
        listeners.removeAll { l -> !l.isListening }

        var activeListeners = 0
        for (listener in listeners) {
            if (listener.isListening) {
                activeListeners++
            }
        }
        // Registration happens only for the first live listener and only when the caller asks for
        // it; for example, a first call with false adds the listener without sending
        // RegisterIndicate.
        if (activeListeners == 0 && registerDescriptorChange) {
            commandDispatcher.dispatchGattCommand(registerIndicateCommand)
        }

        // Shares onListenerStopListening, so stopping this listener may unregister the
        // characteristic.
        val listener = BleCallbackListenerInternal<ByteArray, Throwable>(callback, onListenerStopListening)
        listeners.add(listener)

        return listener
    }

    override fun listenToNotify(callback: (Result<ByteArray>) -> Unit): BleCallbackListener {
        listeners.removeAll { l -> !l.isListening }

        var activeListeners = 0
        for (listener in listeners) {
            if (listener.isListening) {
                activeListeners++
            }
        }
        // Logs whether this call will start the notification registration.
        Logger.w("new notification subscription start = ${activeListeners == 0}, $uuid, $this")
        // Same test as activeListeners == 0: RegisterNotify goes out only when no live listener
        // remains, so a second concurrent subscriber reuses the first registration.
        if (listeners.count { it.isListening } == 0) {
            commandDispatcher.dispatchGattCommand(registerCommand)
        }

        val listener = BleCallbackListenerInternal<ByteArray, Throwable>(callback, onListenerStopListening)
        listeners.add(listener)

        return listener
    }

}
