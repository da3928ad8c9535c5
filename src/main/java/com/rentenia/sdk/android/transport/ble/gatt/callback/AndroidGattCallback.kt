/*
 * Turns Android GATT callbacks into RxJava streams. Each callback method builds a GattEvent and
 * pushes it into its own serialized PublishSubject, and each subject is exposed as a Flowable.
 * Most of these Flowables have a doOnNext that turns an event marked as an error into an exception
 * thrown to the subscriber. The connection handler also registers a Bluetooth adapter-state
 * receiver on connect and removes it on disconnect, so an adapter switched off shows up on the
 * connection stream. The companion repeats the subject factories and the error checks as static
 * functions.
 */
package com.rentenia.sdk.android.transport.ble.gatt.callback

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ble.errors.GattError
import com.rentenia.sdk.android.transport.ble.exceptions.MtuSizeException
import com.rentenia.sdk.android.transport.ble.gatt.GattEvent
import com.rentenia.sdk.android.transport.ble.utils.SystemTimestampProvider
import com.rentenia.sdk.android.transport.ble.utils.TimestampProvider

import com.rentenia.sdk.android.transport.utils.bytesToHex as toHexString

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * The Context is used only to register and unregister the adapter-state receiver. The
 * TimestampProvider stamps every characteristic event and can be replaced to give fixed times.
 */
class AndroidGattCallback(
		private val context: Context,
		private val timestampProvider: TimestampProvider = SystemTimestampProvider()
) : BluetoothGattCallback(),
        GattConnectionCallbacks,
        GattServiceDiscoveryCallbacks,
        GattCharacteristicCallbacks,
        GattMtuCallback {

    override var mtuSize = 23 // Default minimum MTU size
        private set

    /**
     * True while bluetoothReceiver is registered. It stops a second registration on a repeated
     * connect and stops an unregister call when nothing is registered.
     */
    private var isBroadcastActive = false

    private var bluetoothReceiver: BroadcastReceiver? = null

    /**
     * Each subject is lazy, but the Flowable initializer on the next line reads it during
     * construction, so it is created with the object. toSerialized lets onNext be called from the
     * GATT callback thread and from the receiver's thread without overlapping emissions.
     */
    private val connectionSubject: Subject<GattEvent.Connection> by lazy { PublishSubject.create<GattEvent.Connection>().toSerialized() }
    /**
     * BUFFER holds every connection event for a slow subscriber instead of dropping any.
     */
    override val connectionChangedFlowable: Flowable<GattEvent.Connection> = connectionSubject.toFlowable(BackpressureStrategy.BUFFER)

    private val mtuSubject: Subject<GattEvent.MtuSize> by lazy { PublishSubject.create<GattEvent.MtuSize>().toSerialized() }
    /**
     * LATEST keeps only the newest MTU event that has not been delivered. An event with error set
     * makes doOnNext throw, so that subscriber gets MtuSizeException as onError and its
     * subscription ends. Later MTU events reach only other or new subscribers.
     */
    override val mtuSizeFlowable: Flowable<GattEvent.MtuSize> = mtuSubject.toFlowable(BackpressureStrategy.LATEST).doOnNext { event ->
        if (event.error) {
            throw MtuSizeException("Cannot get mtu size")
        }
    }

    private val serviceDiscoverySubject: Subject<GattEvent.ServiceDiscovery> by lazy { PublishSubject.create<GattEvent.ServiceDiscovery>().toSerialized() }
    override val serviceDiscoveryFlowable: Flowable<GattEvent.ServiceDiscovery> = serviceDiscoverySubject.toFlowable(BackpressureStrategy.BUFFER)

    private val characteristicReadSubject: Subject<GattEvent.Characteristic.CharacteristicRead> by lazy { PublishSubject.create<GattEvent.Characteristic.CharacteristicRead>().toSerialized() }
    /**
     * A failed read (null value or a status other than GATT_SUCCESS) ends the subscriber with a
     * GattError that carries the GATT status.
     */
    override val characteristicReadFlowable = characteristicReadSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { event ->
                if (event.error) {
                    throw GattError(event.status, "Device disconnected")
                }
            }

    private val characteristicWriteSubject: Subject<GattEvent.Characteristic.CharacteristicWrite> by lazy { PublishSubject.create<GattEvent.Characteristic.CharacteristicWrite>().toSerialized() }
    /**
     * Same rule as reads: a write event marked as an error ends the subscriber with a GattError
     * that holds the write's status.
     */
    override val characteristicWriteFlowable = characteristicWriteSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { event ->
                if (event.error) {
                    throw GattError(event.status, "Device disconnected")
                }
            }

    private val descriptorWriteSubject: Subject<GattEvent.DescriptorWrite> by lazy { PublishSubject.create<GattEvent.DescriptorWrite>().toSerialized() }
    /**
     * onDescriptorWrite sets the error flag only for status 5 or 15, and the thrown GattError
     * carries 0 instead of that status.
     */
    override val descriptorWriteFlowable = descriptorWriteSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { event ->
                if (event.error) {
                    throw GattError(0, "No authentication")
                }
            }

    private val descriptorReadSubject: Subject<GattEvent.DescriptorRead> by lazy { PublishSubject.create<GattEvent.DescriptorRead>().toSerialized() }
    /**
     * Same rule as descriptor writes: only status 5 or 15 leads here, and the thrown GattError
     * carries 0.
     */
    override val descriptorReadFlowable = descriptorReadSubject
            .toFlowable(BackpressureStrategy.BUFFER)
            .doOnNext { event ->
                if (event.error) {
                    throw GattError(0, "No authentication")
                }
            }

    private val characteristicChangeSubject: Subject<GattEvent.Characteristic.CharacteristicChange> by lazy { PublishSubject.create<GattEvent.Characteristic.CharacteristicChange>().toSerialized() }
    /**
     * This stream has no doOnNext check, so every change notification reaches subscribers.
     */
    override val characteristicChangedFlowable = characteristicChangeSubject
            .toFlowable(BackpressureStrategy.BUFFER)

    /**
     * Every state from CONNECTED to DISCONNECTING is forwarded with its status. What differs by
     * state is only whether the adapter-state receiver is added or removed.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {

        SdkLog.d("onConnectionStateChange status $status newState $newState")
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                // The adapter-state receiver is registered on a connect and unregistered on the
                // next disconnect, so each connection has its own receiver for its own gatt.
                if (!isBroadcastActive) {
                    isBroadcastActive = true

                    val bluetoothFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                    // The receiver captures this call's gatt, so the event it emits names the
                    // connection that registered it.
                    bluetoothReceiver = object : BroadcastReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            val action = intent.action
                            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                                // A missing extra reads as BluetoothAdapter.ERROR, which matches
                                // no branch and is ignored.
                                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                                when (state) {
                                    // Only STATE_OFF is acted on; the turning-on and turning-off
                                    // states emit nothing. The emitted event has status 0 and
                                    // reaches subscribers like a disconnect, even if the stack
                                    // sends no callback of its own.
                                    BluetoothAdapter.STATE_OFF ->
                                        connectionSubject.onNext(GattEvent.Connection(0, BluetoothAdapter.STATE_DISCONNECTED, gatt))
                                }
                            }
                        }
                    }
                    // This receiver has no Handler argument, so onReceive runs on the app's main
                    // thread, not on the GATT callback thread.
                    context.registerReceiver(bluetoothReceiver, bluetoothFilter)
                }
                // The connect event goes out only after the receiver is in place, so an adapter
                // shutdown right after this connect is still reported.
                connectionSubject.onNext(GattEvent.Connection(status, newState, gatt))
            }
            BluetoothProfile.STATE_DISCONNECTED,
            BluetoothProfile.STATE_CONNECTING,
            BluetoothProfile.STATE_DISCONNECTING -> {
                // Only a full disconnect removes the receiver; CONNECTING and DISCONNECTING pass
                // their events through and leave it registered. The flag check keeps
                // unregisterReceiver from being called when no receiver is registered, such as a
                // disconnect with no earlier connect.
                if (newState == BluetoothProfile.STATE_DISCONNECTED && isBroadcastActive) {
                    isBroadcastActive = false
                    context.unregisterReceiver(bluetoothReceiver)
                    // Clearing the reference lets the next connect build a fresh receiver that
                    // captures that connection's gatt.
                    bluetoothReceiver = null
                }
                connectionSubject.onNext(GattEvent.Connection(status, newState, gatt))
            }
            else ->
                SdkLog.w("Received invalid BluetoothProfile connection state: $newState")
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

        // The status is passed on unchanged. This stream has no error check, so subscribers decide
        // what a status other than success means.
        serviceDiscoverySubject.onNext(GattEvent.ServiceDiscovery(status))
    }

    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {

        Log.e("onCharacteristicWrite", characteristic.value?.toHexString().toString())
        // The event is marked as an error when the characteristic holds no value or the status is
        // not GATT_SUCCESS. Apart from that flag, both branches send the same fields with a fresh
        // timestamp.
        if (characteristic.value == null || status != BluetoothGatt.GATT_SUCCESS) {
            characteristicWriteSubject.onNext(GattEvent.Characteristic.CharacteristicWrite(characteristic.service.uuid, characteristic.service.instanceId, characteristic.uuid, characteristic.instanceId, status,
                    true, timestampProvider.getCurrentTimeInMillis()))
        } else {
            characteristicWriteSubject.onNext(GattEvent.Characteristic.CharacteristicWrite(characteristic.service.uuid, characteristic.service.instanceId, characteristic.uuid, characteristic.instanceId, status,
                    false, timestampProvider.getCurrentTimeInMillis()))
        }
    }

    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {

        Log.e("onCharacteristicRead", characteristic.value?.toHexString().toString())
        // On error the payload is an empty array, not null. For example, a status of 1 gives error
        // true with zero bytes, and the subscriber then gets a GattError with status 1.
        if (characteristic.value == null || status != BluetoothGatt.GATT_SUCCESS) {
            characteristicReadSubject.onNext(GattEvent.Characteristic.CharacteristicRead(characteristic.service.uuid, characteristic.service.instanceId, characteristic.uuid, characteristic.instanceId, status,
                    true, timestampProvider.getCurrentTimeInMillis(), ByteArray(0)))
        } else {
            characteristicReadSubject.onNext(GattEvent.Characteristic.CharacteristicRead(characteristic.service.uuid, characteristic.service.instanceId, characteristic.uuid, characteristic.instanceId, status,
                    false, timestampProvider.getCurrentTimeInMillis(), characteristic.value))
        }
    }

    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

        Log.e("onCharacteristicChanged", characteristic.value.toHexString() + " instanceId " + characteristic.instanceId.toString())
        // This callback receives no status, so status 0 and error false are fixed here. The
        // payload is the characteristic's current value.
        characteristicChangeSubject.onNext(GattEvent.Characteristic.CharacteristicChange(characteristic.service.uuid, characteristic.service.instanceId, characteristic.uuid, characteristic.instanceId, 0,
                false, timestampProvider.getCurrentTimeInMillis(), characteristic.value))
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {

        Log.e("onDescriptorWrite", "status $status descriptorWriteSubject.hasObservers " + descriptorWriteSubject.hasObservers().toString())
        // Only statuses 5 and 15 set the error flag. Any other status, success or not, is sent
        // with error false, so descriptorWriteFlowable does not throw for it.
        if (status == 5 || status == 15) {
            descriptorWriteSubject.onNext(
                    GattEvent.DescriptorWrite(
                            descriptor.characteristic.service.uuid,
                            descriptor.characteristic.service.instanceId,
                            descriptor.characteristic.uuid,
                            descriptor.characteristic.instanceId,
                            descriptor.uuid,
                            true,
                            status
                    )
            )
        } else {
            descriptorWriteSubject.onNext(
                    GattEvent.DescriptorWrite(
                            descriptor.characteristic.service.uuid,
                            descriptor.characteristic.service.instanceId,
                            descriptor.characteristic.uuid,
                            descriptor.characteristic.instanceId,
                            descriptor.uuid,
                            false,
                            status
                    )
            )
        }
    }

    override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {

        Log.e("onDescriptorRead", "status $status " + descriptor.value.toHexString())
        // As with writes, only statuses 5 and 15 count as errors. Those events carry an empty
        // payload instead of the descriptor's value.
        if (status == 5 || status == 15) {
            descriptorReadSubject.onNext(
                    GattEvent.DescriptorRead(
                            descriptor.characteristic.service.uuid,
                            descriptor.characteristic.service.instanceId,
                            descriptor.characteristic.uuid,
                            descriptor.characteristic.instanceId,
                            descriptor.uuid,
                            ByteArray(0),
                            true,
                            status
                    )
            )
        } else {
            descriptorReadSubject.onNext(
                    GattEvent.DescriptorRead(
                            descriptor.characteristic.service.uuid,
                            descriptor.characteristic.service.instanceId,
                            descriptor.characteristic.uuid,
                            descriptor.characteristic.instanceId,
                            descriptor.uuid,
                            descriptor.value,
                            false,
                            status
                    )
            )
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        // super is called first, and then the MTU event is built from the values passed in.
        super.onMtuChanged(gatt, mtu, status)
        var negotiatedMtu = mtu
        SdkLog.d("onMtuChanged mtuSubject.hasObservers() ${mtuSubject.hasObservers()}")

        // Both branches subtract 3 from the reported MTU before sending it. For example, 247
        // becomes 244, and a failed request reporting 23 becomes 20 with error true.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            negotiatedMtu -= 3
            mtuSubject.onNext(GattEvent.MtuSize(status, negotiatedMtu, false))
        } else {
            negotiatedMtu -= 3
            mtuSubject.onNext(GattEvent.MtuSize(status, negotiatedMtu, true))
        }
    }

    companion object {
        // The subjects' lazy initializers, as static steps (see GattCallbackSwitchProvider).
        @JvmStatic
        fun createConnectionStateSubject(): Subject<GattEvent.Connection> = PublishSubject.create<GattEvent.Connection>().toSerialized()

        @JvmStatic
        fun createServicesDiscoveredSubject(): Subject<GattEvent.ServiceDiscovery> = PublishSubject.create<GattEvent.ServiceDiscovery>().toSerialized()

        @JvmStatic
        fun createCharacteristicReadSubject(): Subject<GattEvent.Characteristic.CharacteristicRead> = PublishSubject.create<GattEvent.Characteristic.CharacteristicRead>().toSerialized()

        @JvmStatic
        fun createCharacteristicWriteSubject(): Subject<GattEvent.Characteristic.CharacteristicWrite> = PublishSubject.create<GattEvent.Characteristic.CharacteristicWrite>().toSerialized()

        @JvmStatic
        fun createCharacteristicChangedSubject(): Subject<GattEvent.Characteristic.CharacteristicChange> = PublishSubject.create<GattEvent.Characteristic.CharacteristicChange>().toSerialized()

        @JvmStatic
        fun createDescriptorWriteSubject(): Subject<GattEvent.DescriptorWrite> = PublishSubject.create<GattEvent.DescriptorWrite>().toSerialized()

        @JvmStatic
        fun createMtuChangedSubject(): Subject<GattEvent.MtuSize> = PublishSubject.create<GattEvent.MtuSize>().toSerialized()

        @JvmStatic
        fun createDescriptorReadSubject(): Subject<GattEvent.DescriptorRead> = PublishSubject.create<GattEvent.DescriptorRead>().toSerialized()

        /**
         * Holds 3, the same amount onMtuChanged subtracts from the reported MTU.
         */
        const val FOTA_SUBTRACT_OCTET = 3

        // The doOnNext checks of the flowables, as static steps (see StaticDispatchFunction).
        @JvmStatic
        fun checkMtuSize(event: GattEvent.MtuSize): Any {
            if (event.error) {
                throw MtuSizeException("Cannot get mtu size")
            }
            return Unit
        }

        @JvmStatic
        fun checkCharacteristicRead(event: GattEvent.Characteristic.CharacteristicRead): Any {
            if (event.error) {
                throw GattError(event.status, "Device disconnected")
            }
            return Unit
        }

        @JvmStatic
        fun checkCharacteristicWrite(event: GattEvent.Characteristic.CharacteristicWrite): Any {
            if (event.error) {
                throw GattError(event.status, "Device disconnected")
            }
            return Unit
        }

        @JvmStatic
        fun checkDescriptorWrite(event: GattEvent.DescriptorWrite): Any {
            if (event.error) {
                throw GattError(0, "No authentication")
            }
            return Unit
        }

        @JvmStatic
        fun checkDescriptorRead(event: GattEvent.DescriptorRead): Any {
            if (event.error) {
                throw GattError(0, "No authentication")
            }
            return Unit
        }
    }
}
