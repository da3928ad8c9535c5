/*
 * Turns each GattCommand into a queued platform GATT call on the connection stored by
 * lateInitGatt. dispatchGattCommand finds the live characteristic by matching the service and then
 * the characteristic on both UUID and instance id. It then hands the executioner a block that
 * starts the read, write or descriptor write. When that start returns false, the block also
 * reports the original command to the instant-fail decorator.
 */
package com.rentenia.sdk.android.transport.ble.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.ble.gatt.callback.GattCommandInstantFailErrorDecorator
import com.rentenia.sdk.android.transport.ble.utils.GattOperationExecutioner

/**
 * Suppresses the lint check for Bluetooth runtime permissions on every GATT call in the class; no
 * permission is checked here.
 */
@SuppressLint("MissingPermission")
internal class GattCommandDispatcherInternal(private val gattOperationsExecutioner: GattOperationExecutioner,
                                             private val gattCommandInstantFailInjector: GattCommandInstantFailErrorDecorator): GattCommandDispatcher {

    /**
     * Stays null until lateInitGatt runs; dispatchGattCommand throws AssertionError while it is
     * null.
     */
    private var gatt : BluetoothGatt? = null

    /**
     * Matches on instance id as well as UUID, so if a device exposes the same UUID with instance
     * ids 1 and 2, a command carrying id 2 resolves only to the second.
     */
    private fun isSameCharacteristic(gattCommand: GattCommand, gattCharacteristic: BluetoothGattCharacteristic): Boolean =
        gattCharacteristic.uuid == gattCommand.uuid && gattCharacteristic.instanceId == gattCommand.instanceId

    private fun isSameService(gattCommand: GattCommand, gattService: BluetoothGattService): Boolean =
        gattService.uuid == gattCommand.serviceUUID && gattService.instanceId == gattCommand.serviceInstanceId

    /**
     * Returns false without writing when the characteristic has no client characteristic
     * configuration descriptor or when enabling local notification is refused. Otherwise it
     * returns whether the descriptor write was started.
     */
    private fun writeNotificationDescriptor(bluetoothGatt: BluetoothGatt,
                                                    gattCharacteristic: BluetoothGattCharacteristic,
                                                    descriptorValue: ByteArray): Boolean {
        var descriptor = gattCharacteristic.getDescriptor(GattConstants.CLIENT_CHARACTERISTIC_CONFIG)
        if (descriptor == null) {
            return false
        } else {
            // Local notification delivery is switched on first, and the descriptor write is
            // attempted only if that call succeeds.
            if (bluetoothGatt.setCharacteristicNotification(gattCharacteristic, true)) {
                @Suppress("deprecation")
                descriptor.value = descriptorValue
                return bluetoothGatt.writeDescriptor(descriptor)
            } else {
                return false
            }
        }
    }

    /**
     * Only the executioner is cleared; the stored gatt reference is kept.
     */
    override fun close() {
        gattOperationsExecutioner.clear()
    }

    override fun dispatchGattCommand(gattCommand: GattCommand) {
        val gatt1 = gatt ?: throw AssertionError("Gatt cannot be null when receiving commands from already mapped characteristics!")
        // The first matching service wins, then the first matching characteristic within it; a
        // missing service or characteristic yields null.
        val gattCharacteristic = gatt1.services.firstOrNull { gattService ->
            isSameService(gattCommand, gattService)
        }?.characteristics?.firstOrNull { gattCharacteristic ->
            isSameCharacteristic(gattCommand, gattCharacteristic)
        }

        // An unresolvable command is logged and dropped without notifying the instant-fail
        // decorator.
        if (gattCharacteristic == null)
        {
            com.rentenia.sdk.android.logger.SdkLog.d("com.rentenia.sdk.android", "dispatchGattCommand", "Impossible case when gatt characteristic cannot be found at this moment, but was successfully mapped after discovery!")
            return
        }

        when(gattCommand) {
            is GattCommand.Read -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.Read " + gattCharacteristic.uuid)
                // The block runs with the gatt as its receiver, so readCharacteristic needs no
                // qualifier. Its Boolean result tells whether the platform accepted the operation.
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    val result = readCharacteristic(gattCharacteristic)
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
            is GattCommand.Write -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.Write " + gattCharacteristic.uuid)
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    SdkLog.d("GattCommand.Write inside $gattCharacteristic")

                    // The payload is stored on the characteristic object inside the block, right
                    // before writeCharacteristic sends it.
                    @Suppress("deprecation")
                    gattCharacteristic.value = (gattCommand as GattCommand.Write).byteArray

                    val result = writeCharacteristic(gattCharacteristic)
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
            is GattCommand.RegisterIndicate -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.RegisterIndicate")
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    // Indication and notification commands share one descriptor path and differ
                    // only in the value written.
                    val result = writeNotificationDescriptor(this, gattCharacteristic, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
            is GattCommand.RegisterNotify -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.RegisterNotify " + gattCharacteristic)
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    val result = writeNotificationDescriptor(this, gattCharacteristic, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
            is GattCommand.UnregisterNotify -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.UnregisterNotify")
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    val result = writeNotificationDescriptor(this, gattCharacteristic, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
            is GattCommand.DescriptorRead -> {
                com.rentenia.sdk.android.logger.SdkLog.d("GattCommand.DescriptorRead")
                gattOperationsExecutioner.scheduleForExecution(gatt1) {
                    // Picks the first descriptor on the characteristic whose UUID equals the
                    // command's descriptorUuid.
                    val result = readDescriptor(gattCharacteristic.descriptors.firstOrNull { gattDescriptor ->
                        gattDescriptor.uuid == (gattCommand as GattCommand.DescriptorRead).descriptorUuid
                    })
                    if (!result) {
                        gattCommandInstantFailInjector.onInstantFailError(gattCommand)
                    }
                    result
                }
            }
        }
    }

    /**
     * Must be called before dispatchGattCommand; calling it again replaces the connection used by
     * later commands.
     */
    fun lateInitGatt(bluetoothGatt: BluetoothGatt)
    {
        gatt = bluetoothGatt
    }
}
