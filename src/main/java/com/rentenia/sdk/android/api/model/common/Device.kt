/*
 * Wraps a Bluetooth device and its DeviceModel as a Parcelable data class.
 */
package com.rentenia.sdk.android.api.model.common

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import com.rentenia.sdk.android.api.model.config.DeviceModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Device(
    val bluetoothDevice: BluetoothDevice,
    val deviceModel: DeviceModel
) : Parcelable {
    /**
     * Derived from the address on first use and left out of the parcel, so equal addresses give
     * equal ids.
     */
    @IgnoredOnParcel
    val id by lazy { bluetoothDevice.address.hashCode() }

    @IgnoredOnParcel
    val address by lazy { bluetoothDevice.address }
}
