/*
 * Reads a GATT characteristic by queuing a listener and dispatching a Read command, then hands
 * each CharacteristicRead event to the oldest queued listener. Replies are matched by order only,
 * so results must come back in the order the reads were sent.
 */
package com.rentenia.sdk.android.transport.ble.characteristics

import com.rentenia.sdk.android.transport.ble.callbacks.BleCallbackListenerInternal
import com.rentenia.sdk.android.transport.ble.errors.GattError
import com.rentenia.sdk.android.transport.ble.gatt.GattCommand
import com.rentenia.sdk.android.transport.ble.gatt.GattCommandDispatcher
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent

import io.reactivex.rxjava3.core.Flowable as h_2

import java.util.UUID

internal class ReadableCharacteristicInternal(
        uuid: UUID,
        instanceId: Int,
        serviceUUID: UUID,
        serviceInstanceId: Int,
        commandDispatcher: GattCommandDispatcher,
        characteristicReadFlowable: h_2<GattEvent.Characteristic.CharacteristicRead>
) : BaseCharacteristicInternal<ByteArray, GattEvent.Characteristic.CharacteristicRead>(
        uuid, instanceId, serviceUUID, serviceInstanceId, commandDispatcher, characteristicReadFlowable), ReadableCharacteristic {

    /**
     * Built once on first use and reused, since every read sends identical addressing fields.
     */
    private val readCommand by lazy {
        GattCommand.Read(uuid = uuid, instanceId = instanceId, serviceUUID = serviceUUID, serviceInstanceId = serviceInstanceId)
    }

    override fun handleGattEvent(event: GattEvent.Characteristic.CharacteristicRead) {
        // An event that arrives with no waiting listener is dropped.
        listeners.firstOrNull() ?: return
        // Pairing is first in, first out: after read(a) then read(b), the first event goes to a
        // and the second to b.
        val listenerInternal = listeners.removeAt(0)

        // Status 0 delivers the read bytes; any other code becomes a GattError with its readable
        // name.
        if (event.status == 0) {
            listenerInternal.notifySuccess(event.value)
        } else {
            listenerInternal.notifyError(
                    GattError(event.status, GattEvent.gattStatusIntToReadableString(event.status))
            )
        }

        // Each listener receives exactly one result and is then stopped.
        listenerInternal.stopListening()
    }

    override fun read(callback: (Result<ByteArray>) -> Unit) {
        val listener = BleCallbackListenerInternal<ByteArray, Throwable>(callback)
        // Queued before dispatch so that a quick reply finds its listener.
        listeners.add(listener)
        commandDispatcher.dispatchGattCommand(readCommand)
    }

}
