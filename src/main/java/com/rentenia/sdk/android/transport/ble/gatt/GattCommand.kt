/*
 * Describes each single-characteristic GATT operation as an immutable value handed to a
 * GattCommandDispatcher. Every variant carries the same four ids: characteristic UUID and
 * instance, service UUID and instance. A dispatcher can therefore locate the target on the
 * connected GATT without caring which variant it holds. Only Write and DescriptorRead add data of
 * their own.
 */
package com.rentenia.sdk.android.transport.ble.gatt

import java.util.UUID

/**
 * An operation on one characteristic, identified by service and characteristic ids, that the
 * command dispatcher runs on the connected GATT.
 */
abstract class GattCommand {
    /**
     * Instance ids tell apart characteristics that share a UUID within one service, and the
     * service pair does the same for services with equal UUIDs.
     */
    abstract val uuid: UUID
    abstract val instanceId: Int
    abstract val serviceUUID: UUID
    abstract val serviceInstanceId: Int

    data class Read(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int
    ) : GattCommand()

    /**
     * Because this is a data class with a ByteArray property, equals and hashCode compare value by
     * array reference. Two writes holding equal bytes in different arrays are not equal.
     */
    data class Write(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int,
        val value: ByteArray
    ) : GattCommand() {
        /** The bytes to write. */
        val byteArray: ByteArray get() = value
    }

    data class RegisterNotify(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int
    ) : GattCommand()

    data class RegisterIndicate(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int
    ) : GattCommand()

    data class UnregisterNotify(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int
    ) : GattCommand()

    /**
     * Here uuid names the characteristic that owns the descriptor, and descriptorUuid picks the
     * descriptor under it, for example GattConstants.CLIENT_CHARACTERISTIC_CONFIG.
     */
    data class DescriptorRead(
        override val uuid: UUID,
        override val instanceId: Int,
        override val serviceUUID: UUID,
        override val serviceInstanceId: Int,
        val descriptorUuid: UUID
    ) : GattCommand()
}
