/*
 * Turns each kind of GATT callback into an immutable value, so listeners can handle all of them
 * through one sealed type. The kinds are connection changes, service discovery, MTU changes,
 * characteristic reads, writes and change notifications, and descriptor writes and reads.
 * Characteristic events carry the same four ids as GattCommand, and hasSameIds lets a caller
 * holding a command's ids check whether an event answers it. Every event keeps the raw status
 * code, which gattStatusIntToReadableString turns into a name.
 */
package com.rentenia.sdk.android.transport.ble.gatt

import android.bluetooth.BluetoothGatt
import java.util.UUID

/**
 * Events that the GATT callback reports, one type per callback kind. `error` marks an event that
 * reports a failed operation.
 */
sealed class GattEvent {

    /**
     * The type allows gatt to be null, so consumers of a connection event must handle an event
     * with no client object. newState holds the connection state the callback reported.
     */
    data class Connection(val status: Int, val newState: Int, val gatt: BluetoothGatt?) : GattEvent()

    data class ServiceDiscovery(val status: Int) : GattEvent()

    /** mtu is the usable payload size (negotiated MTU minus the ATT header). */
    data class MtuSize(val status: Int, val mtu: Int, val error: Boolean) : GattEvent()

    /** An event about one characteristic, identified by service and characteristic ids. */
    sealed class Characteristic : GattEvent() {
        abstract val serviceUUID: UUID
        abstract val serviceInstanceId: Int
        abstract val uuid: UUID
        abstract val instanceId: Int
        abstract val status: Int
        abstract val error: Boolean
        abstract val timestamp: Long

        /**
         * Compares all four ids. The parameter order is characteristic first and service last,
         * which matches GattCommand's fields but not the constructor order of the classes below,
         * so passing the ids by name avoids a swap.
         */
        fun hasSameIds(uuid: UUID, instanceId: Int, serviceUUID: UUID, serviceInstanceId: Int): Boolean =
            this.uuid == uuid && this.instanceId == instanceId &&
                this.serviceUUID == serviceUUID && this.serviceInstanceId == serviceInstanceId

        /**
         * The characteristic events are plain classes, not data classes, so they compare by
         * identity and their value arrays take no part in equality.
         */
        class CharacteristicRead(
            override val serviceUUID: UUID,
            override val serviceInstanceId: Int,
            override val uuid: UUID,
            override val instanceId: Int,
            override val status: Int,
            override val error: Boolean,
            override val timestamp: Long,
            val value: ByteArray
        ) : Characteristic()

        class CharacteristicWrite(
            override val serviceUUID: UUID,
            override val serviceInstanceId: Int,
            override val uuid: UUID,
            override val instanceId: Int,
            override val status: Int,
            override val error: Boolean,
            override val timestamp: Long
        ) : Characteristic()

        /**
         * Carries the value the device pushed after notifications or indications were enabled, not
         * the answer to a read request.
         */
        class CharacteristicChange(
            override val serviceUUID: UUID,
            override val serviceInstanceId: Int,
            override val uuid: UUID,
            override val instanceId: Int,
            override val status: Int,
            override val error: Boolean,
            override val timestamp: Long,
            val value: ByteArray
        ) : Characteristic()
    }

    /**
     * Descriptor events are not Characteristic subclasses, so hasSameIds does not apply to them.
     * The owning characteristic's ids are in characteristicUUID and characteristicInstanceId,
     * while uuid names the descriptor itself.
     */
    class DescriptorWrite(
        val serviceUUID: UUID,
        val serviceInstanceId: Int,
        val characteristicUUID: UUID,
        val characteristicInstanceId: Int,
        val uuid: UUID,
        val error: Boolean,
        val status: Int
    ) : GattEvent()

    class DescriptorRead(
        val serviceUUID: UUID,
        val serviceInstanceId: Int,
        val characteristicUUID: UUID,
        val characteristicInstanceId: Int,
        val uuid: UUID,
        val value: ByteArray,
        val error: Boolean,
        val status: Int
    ) : GattEvent()

    companion object {
        /** Readable name of a GATT status code, e.g. 5 gives "GATT_INSUFFICIENT_AUTHENTICATION". */
        fun gattStatusIntToReadableString(status: Int): String = when (status) {
            // Known codes map to the constant's own name. Any other code falls to the else branch,
            // which keeps the number, so an unlisted code such as 200 gives "GATT_ERROR(200)".
            BluetoothGatt.GATT_SUCCESS -> "GATT_SUCCESS"
            BluetoothGatt.GATT_READ_NOT_PERMITTED -> "GATT_READ_NOT_PERMITTED"
            BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> "GATT_WRITE_NOT_PERMITTED"
            BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION -> "GATT_INSUFFICIENT_AUTHENTICATION"
            BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED -> "GATT_REQUEST_NOT_SUPPORTED"
            BluetoothGatt.GATT_INVALID_OFFSET -> "GATT_INVALID_OFFSET"
            BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH -> "GATT_INVALID_ATTRIBUTE_LENGTH"
            BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION -> "GATT_INSUFFICIENT_ENCRYPTION"
            BluetoothGatt.GATT_CONNECTION_CONGESTED -> "GATT_CONNECTION_CONGESTED"
            BluetoothGatt.GATT_FAILURE -> "GATT_FAILURE"
            else -> "GATT_ERROR($status)"
        }
    }
}
