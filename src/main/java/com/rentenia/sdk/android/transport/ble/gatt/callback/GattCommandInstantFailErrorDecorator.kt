package com.rentenia.sdk.android.transport.ble.gatt.callback

import android.bluetooth.BluetoothGatt
import com.rentenia.sdk.android.transport.ble.gatt.GattCommand
import com.rentenia.sdk.android.transport.ble.gatt.GattConstants
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import com.rentenia.sdk.android.transport.ble.utils.SystemTimestampProvider
import com.rentenia.sdk.android.transport.ble.utils.TimestampProvider
import reactive.BackpressureStrategy
import reactive.Flowable
import subjects.PublishSubject
import subjects.Subject

/**
 * Wraps other characteristic callbacks. A command passed to onInstantFailError gets a GATT_FAILURE
 * event on the same stream where its real result would arrive, so a subscriber waiting on that
 * stream still gets a result.
 */
class GattCommandInstantFailErrorDecorator(
        callbacks: GattCharacteristicCallbacks,
        private val timestampProvider: TimestampProvider = SystemTimestampProvider()
) : GattCharacteristicCallbacks {

    /**
     * toSerialized lets onNext be called from more than one thread. The flowables below reference
     * these subjects, so they are created when the object is constructed.
     */
    private val characteristicReadErrorSubject: Subject by lazy { PublishSubject().toSerialized() }

    private val characteristicWriteErrorSubject: Subject by lazy { PublishSubject().toSerialized() }

    private val descriptorReadErrorSubject: Subject by lazy { PublishSubject().toSerialized() }

    private val descriptorWriteErrorSubject: Subject by lazy { PublishSubject().toSerialized() }

    // Each flowable combines the wrapped callbacks with the locally emitted instant-fail errors
    override val characteristicReadFlowable: Flowable = Flowable.d(
            callbacks.characteristicReadFlowable,
            characteristicReadErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    override val characteristicWriteFlowable: Flowable = Flowable.d(
            callbacks.characteristicWriteFlowable,
            characteristicWriteErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    override val descriptorWriteFlowable: Flowable = Flowable.d(
            callbacks.descriptorWriteFlowable,
            descriptorWriteErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    override val descriptorReadFlowable: Flowable = Flowable.d(
            callbacks.descriptorReadFlowable,
            descriptorReadErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    /**
     * Instant failures are never emitted here, so this stream only passes through the wrapped
     * callbacks.
     */
    override val characteristicChangedFlowable: Flowable = callbacks.characteristicChangedFlowable

    /**
     * Read commands map to a failed characteristic read and Write commands to a failed write. Both
     * notify commands map to a failed descriptor write, because registering or unregistering a
     * notification writes the client characteristic configuration descriptor.
     */
    fun onInstantFailError(gattCommand: GattCommand) {
        when (gattCommand) {
            is GattCommand.Read -> {
                // The value is an empty array and the status is GATT_FAILURE; the timestamp is
                // taken when the event is emitted.
                characteristicReadErrorSubject.onNext(GattEvent.Characteristic.CharacteristicRead(
                        serviceUUID = gattCommand.serviceUUID,
                        serviceInstanceId = gattCommand.serviceInstanceId,
                        uuid = gattCommand.uuid,
                        instanceId = gattCommand.instanceId,
                        status = BluetoothGatt.GATT_FAILURE,
                        hasValue = true,
                        timestamp = timestampProvider.getCurrentTimeInMillis(),
                        value = ByteArray(0)
                ))

            }
            is GattCommand.Write -> {
                characteristicWriteErrorSubject.onNext(GattEvent.Characteristic.CharacteristicWrite(
                        serviceUUID = gattCommand.serviceUUID,
                        serviceInstanceId = gattCommand.serviceInstanceId,
                        uuid = gattCommand.uuid,
                        instanceId = gattCommand.instanceId,
                        status = BluetoothGatt.GATT_FAILURE,
                        hasValue = true,
                        timestamp = timestampProvider.getCurrentTimeInMillis()
                ))
            }
            is GattCommand.RegisterNotify, is GattCommand.UnregisterNotify -> {
                // The characteristic's uuid and instance id go into the characteristic fields, and
                // the descriptor uuid is the client configuration one.
                descriptorWriteErrorSubject.onNext(
                        GattEvent.DescriptorWrite(
                                serviceUUID = gattCommand.serviceUUID,
                                serviceInstanceId = gattCommand.serviceInstanceId,
                                characteristicUUID = gattCommand.uuid,
                                characteristicInstanceId = gattCommand.instanceId,
                                uuid = GattConstants.CLIENT_CHARACTERISTIC_CONFIG,
                                hasValue = true,
                                status = BluetoothGatt.GATT_FAILURE
                        )
                )
            }
        }
    }
}
