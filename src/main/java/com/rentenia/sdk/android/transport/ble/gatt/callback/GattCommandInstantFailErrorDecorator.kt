/*
 * Wraps another GattCharacteristicCallbacks and adds synthetic failure events for commands handed
 * to onInstantFailError. That method turns a GattCommand into a read, write or descriptor-write
 * event marked as an error with GATT_FAILURE and pushes it into a serialized subject. The matching
 * public Flowable merges that subject with the wrapped stream, so a subscriber waiting for a
 * command's result receives the failure through the same stream as a real callback. Characteristic
 * changes pass through unchanged.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import android.bluetooth.BluetoothGatt
import com.rentenia.sdk.android.transport.ble.gatt.GattCommand
import com.rentenia.sdk.android.transport.ble.gatt.GattConstants
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import com.rentenia.sdk.android.transport.ble.utils.SystemTimestampProvider
import com.rentenia.sdk.android.transport.ble.utils.TimestampProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

class GattCommandInstantFailErrorDecorator(
        callbacks: GattCharacteristicCallbacks,
        private val timestampProvider: TimestampProvider = SystemTimestampProvider()
) : GattCharacteristicCallbacks {

    /**
     * Serialized so that onNext calls from different threads reach subscribers one at a time. The
     * lazy value is forced during construction, because the flowable initializers below read it.
     * As a PublishSubject, it drops any event emitted while no subscriber is on the merged
     * flowable.
     */
    private val characteristicReadErrorSubject: Subject<GattEvent.Characteristic.CharacteristicRead> by lazy { PublishSubject.create<GattEvent.Characteristic.CharacteristicRead>().toSerialized() }

    private val characteristicWriteErrorSubject: Subject<GattEvent.Characteristic.CharacteristicWrite> by lazy { PublishSubject.create<GattEvent.Characteristic.CharacteristicWrite>().toSerialized() }

    private val descriptorReadErrorSubject: Subject<GattEvent.DescriptorRead> by lazy { PublishSubject.create<GattEvent.DescriptorRead>().toSerialized() }

    private val descriptorWriteErrorSubject: Subject<GattEvent.DescriptorWrite> by lazy { PublishSubject.create<GattEvent.DescriptorWrite>().toSerialized() }

    // Each flowable combines the wrapped callbacks with the locally emitted instant-fail errors
    override val characteristicReadFlowable: Flowable<GattEvent.Characteristic.CharacteristicRead> = Flowable.merge(
            callbacks.characteristicReadFlowable,
            characteristicReadErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    /**
     * Write results from the wrapped callbacks and instant-fail write errors arrive interleaved in
     * emission order on one stream.
     */
    override val characteristicWriteFlowable: Flowable<GattEvent.Characteristic.CharacteristicWrite> = Flowable.merge(
            callbacks.characteristicWriteFlowable,
            characteristicWriteErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    /**
     * Descriptor-write failures here come from RegisterNotify and UnregisterNotify commands.
     */
    override val descriptorWriteFlowable: Flowable<GattEvent.DescriptorWrite> = Flowable.merge(
            callbacks.descriptorWriteFlowable,
            descriptorWriteErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    override val descriptorReadFlowable: Flowable<GattEvent.DescriptorRead> = Flowable.merge(
            callbacks.descriptorReadFlowable,
            descriptorReadErrorSubject.toFlowable(BackpressureStrategy.BUFFER)
    )

    /**
     * Change notifications have no instant-fail counterpart, so the wrapped stream is exposed as
     * is.
     */
    override val characteristicChangedFlowable: Flowable<GattEvent.Characteristic.CharacteristicChange> = callbacks.characteristicChangedFlowable

    /**
     * Emits one synthetic error event for the command's kind, timestamped by the injected
     * TimestampProvider where the event type has a timestamp. Commands matching none of the
     * branches emit nothing.
     */
    fun onInstantFailError(gattCommand: GattCommand) {
        when (gattCommand) {
            is GattCommand.Read -> {
                // A failed read carries an empty array rather than null, so a consumer reading the
                // value gets zero bytes.
                characteristicReadErrorSubject.onNext(GattEvent.Characteristic.CharacteristicRead(
                        serviceUUID = gattCommand.serviceUUID,
                        serviceInstanceId = gattCommand.serviceInstanceId,
                        uuid = gattCommand.uuid,
                        instanceId = gattCommand.instanceId,
                        status = BluetoothGatt.GATT_FAILURE,
                        error = true,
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
                        error = true,
                        timestamp = timestampProvider.getCurrentTimeInMillis()
                ))
            }
            is GattCommand.RegisterNotify, is GattCommand.UnregisterNotify -> {
                // Registering and unregistering notifications both write the Client Characteristic
                // Configuration descriptor, so either failure is reported as a write to that
                // descriptor. The command's uuid and instanceId move into the characteristic
                // fields, and there is no timestamp.
                descriptorWriteErrorSubject.onNext(
                        GattEvent.DescriptorWrite(
                                serviceUUID = gattCommand.serviceUUID,
                                serviceInstanceId = gattCommand.serviceInstanceId,
                                characteristicUUID = gattCommand.uuid,
                                characteristicInstanceId = gattCommand.instanceId,
                                uuid = GattConstants.CLIENT_CHARACTERISTIC_CONFIG,
                                error = true,
                                status = BluetoothGatt.GATT_FAILURE
                        )
                )
            }
        }
    }

    companion object {
        // The error subjects' lazy initializers, as static steps (see GattCallbackSwitchProvider).
        @JvmStatic
        fun createReadFailError(): Subject<GattEvent.Characteristic.CharacteristicRead> = PublishSubject.create<GattEvent.Characteristic.CharacteristicRead>().toSerialized()

        @JvmStatic
        fun createWriteFailError(): Subject<GattEvent.Characteristic.CharacteristicWrite> = PublishSubject.create<GattEvent.Characteristic.CharacteristicWrite>().toSerialized()

        @JvmStatic
        fun createDescriptorReadFailError(): Subject<GattEvent.DescriptorRead> = PublishSubject.create<GattEvent.DescriptorRead>().toSerialized()

        @JvmStatic
        fun createDescriptorWriteFailError(): Subject<GattEvent.DescriptorWrite> = PublishSubject.create<GattEvent.DescriptorWrite>().toSerialized()
    }
}
