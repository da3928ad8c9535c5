/*
 * Writes a GATT characteristic by queuing a listener and dispatching a Write command that carries
 * the new value. Each CharacteristicWrite event then resolves the oldest queued listener. Results
 * carry no payload: success is Unit, and failure is a GattError built from the status.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal
import com.rentenia.sdk.android.transport.ble.errors.GattError
import com.rentenia.sdk.android.transport.ble.gatt.GattCommand
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent

import io.reactivex.rxjava3.core.Flowable as h_2

import java.util.UUID

internal class WritableCharacteristicInternal(
        uuid: UUID,
        instanceId: Int,
        serviceUUID: UUID,
        serviceInstanceId: Int,
        commandDispatcher: GattCommandDispatcher,
        characteristicWriteFlowable: h_2<GattEvent.Characteristic.CharacteristicWrite>
) : BaseCharacteristicInternal<Unit, GattEvent.Characteristic.CharacteristicWrite>(
        uuid, instanceId, serviceUUID, serviceInstanceId, commandDispatcher, characteristicWriteFlowable), WritableCharacteristic {

    /**
     * Holds the fixed addressing fields with an empty value; write copies it with the real bytes,
     * so the prototype itself is never sent.
     */
    private val writeCommandPrototype by lazy {
        GattCommand.Write(uuid = uuid, instanceId = instanceId, serviceUUID = serviceUUID, serviceInstanceId = serviceInstanceId, value = byteArrayOf())
    }

    override fun handleGattEvent(event: GattEvent.Characteristic.CharacteristicWrite) {
        // A write result with no pending listener is ignored.
        listeners.firstOrNull() ?: return
        // Listeners are resolved first in, first out, so two quick writes receive their results in
        // dispatch order.
        val listenerInternal = listeners.removeAt(0)

        // Status 0 is success; any other code becomes a GattError with its readable name.
        if (event.status == 0) {
            listenerInternal.notifySuccess(Unit)
        } else {
            listenerInternal.notifyError(
                    GattError(event.status, GattEvent.gattStatusIntToReadableString(event.status))
            )
        }

        // Each listener gets one result and is stopped afterwards.
        listenerInternal.stopListening()
    }

    override fun write(newValue: ByteArray, callback: (Result<Unit>) -> Unit) {
        val listener = BleCallbackListenerInternal<Unit, Throwable>(callback)
        // Added before the command is dispatched, so the reply finds a listener to resolve.
        listeners.add(listener)
        // Builds a new command from the prototype with only the value replaced.
        commandDispatcher.dispatchGattCommand(writeCommandPrototype.copy(value = newValue))
    }

}
