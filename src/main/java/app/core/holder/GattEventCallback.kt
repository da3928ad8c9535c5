/*
 * Receives Android GATT callbacks and reposts each one as a task on the Handler stored in the
 * holder's fourth slot, so listeners run on that handler's thread in the order the callbacks
 * arrived. Every override posts exactly one task. Only onConnectionStateChange also does work
 * inline: it stores the connected BluetoothGatt in the holder's third slot, which the request
 * classes read when they execute. Deprecated overloads read the value from the characteristic or
 * descriptor object, while the newer overloads receive it as an argument, and the two are flagged
 * with different kinds.
 */
package app.core.holder

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler

class GattEventCallback(
    val wrapper: TaggedHolder,
) : BluetoothGattCallback() {

    /**
     * Pre-API-33 overload: the value comes from the characteristic object and may be null, and
     * kind 1 makes the task skip a null value instead of asserting.
     */
    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        val uuid = characteristic.uuid
        val value: ByteArray? = characteristic.value
        (wrapper.fourth as Handler).post(
            CharacteristicValueTask(
                wrapper,
                characteristic,
                value,
                1
            )
        )
    }

    /**
     * Deprecated read overload: the value is taken from the characteristic and posted with the
     * read status under kind 1.
     */
    @Suppress("DEPRECATION")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {

        val uuid = characteristic.uuid
        val value: ByteArray? = characteristic.value
        (wrapper.fourth as Handler).post(
            CharacteristicNotifier(
                wrapper,
                characteristic,
                value,
                status,
                1,
            )
        )
    }

    /**
     * The deprecated descriptor read uses kind 0, the reverse of the characteristic paths.
     */
    @Suppress("DEPRECATION")
    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        val descriptorUuid = descriptor.uuid
        val parentUuid = descriptor.characteristic.uuid
        val value: ByteArray? = descriptor.value
        (wrapper.fourth as Handler).post(
            DescriptorReadTask(
                wrapper,
                descriptor,
                value,
                status,
                0,
            )
        )
    }

    /**
     * API 33+ overload: the value parameter is non-null, so kind 0's non-null assertion cannot
     * fail here.
     */
    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        val uuid = characteristic.uuid
        (wrapper.fourth as Handler).post(
            CharacteristicValueTask(
                wrapper,
                characteristic,
                value,
                0
            )
        )
    }

    /**
     * API 33+ read overload: the value is supplied directly and posted with kind 0.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        val uuid = characteristic.uuid
        (wrapper.fourth as Handler).post(
            CharacteristicNotifier(
                wrapper,
                characteristic,
                value,
                status,
                0,
            )
        )
    }

    /**
     * The API 33+ descriptor read is flagged with kind 1.
     */
    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int,
        value: ByteArray
    ) {
        val descriptorUuid = descriptor.uuid
        val parentUuid = descriptor.characteristic.uuid
        (wrapper.fourth as Handler).post(
            DescriptorReadTask(
                wrapper,
                descriptor,
                value,
                status,
                1,
            )
        )
    }

    /**
     * Only the characteristic and the status are forwarded; the written bytes are not.
     */
    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        val uuid = characteristic.uuid
        (wrapper.fourth as Handler).post(
            GattStatusTask(
                wrapper,
                characteristic,
                status,
                1
            )
        )
    }

    override fun onConnectionStateChange(
        gatt: BluetoothGatt,
        status: Int,
        newState: Int
    ) {
        // 2 is BluetoothProfile.STATE_CONNECTED
        if (newState == 2) {
            // The gatt is stored synchronously, before the task is posted, so a request executing
            // after this task runs already sees it. Other states, including disconnect, leave any
            // earlier gatt in place.
            wrapper.third = gatt
        }
        (wrapper.fourth as Handler).post(
            ConnectionStateTask(
                wrapper,
                newState,
                status,
                0
            )
        )
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        val descriptorUuid = descriptor.uuid
        val parentUuid = descriptor.characteristic.uuid
        (wrapper.fourth as Handler).post(
            GattStatusTask(
                wrapper,
                descriptor,
                status,
                0
            )
        )
    }

    /**
     * The MTU travels in the state argument of ConnectionStateTask and is told apart from
     * connection changes by kind 1 instead of 0.
     */
    override fun onMtuChanged(
        gatt: BluetoothGatt,
        mtu: Int,
        status: Int
    ) {
        (wrapper.fourth as Handler).post(
            ConnectionStateTask(
                wrapper,
                mtu,
                status,
                1
            )
        )
    }

    /**
     * PHY read and PHY update share GattSignalTask and are told apart by kind 1 and kind 2.
     */
    override fun onPhyRead(
        gatt: BluetoothGatt,
        txPhy: Int,
        rxPhy: Int,
        status: Int
    ) {
        (wrapper.fourth as Handler).post(
            GattSignalTask(
                wrapper,
                txPhy,
                rxPhy,
                status,
                1
            )
        )
    }

    override fun onPhyUpdate(
        gatt: BluetoothGatt,
        txPhy: Int,
        rxPhy: Int,
        status: Int
    ) {
        (wrapper.fourth as Handler).post(
            GattSignalTask(
                wrapper,
                txPhy,
                rxPhy,
                status,
                2
            )
        )
    }

    /**
     * RSSI uses the shorter GattSignalTask constructor, which carries only the value and the
     * status.
     */
    override fun onReadRemoteRssi(
        gatt: BluetoothGatt,
        rssi: Int,
        status: Int
    ) {
        (wrapper.fourth as Handler).post(
            GattSignalTask(
                wrapper,
                rssi,
                status
            )
        )
    }

    /**
     * Service-changed carries no data, so only the holder is passed.
     */
    override fun onServiceChanged(gatt: BluetoothGatt) {
        (wrapper.fourth as Handler).post(GattSignalTask(wrapper))
    }

    /**
     * gatt.services is read at callback time and posted with the discovery status under kind 2.
     */
    override fun onServicesDiscovered(
        gatt: BluetoothGatt,
        status: Int
    ) {
        (wrapper.fourth as Handler).post(
            GattStatusTask(
                wrapper,
                gatt.services,
                status,
                2
            )
        )
    }

}
