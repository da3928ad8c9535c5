/*
 * Declares the check that matches a Bluetooth device against a list of configs and delivers the
 * resulting DeviceInteractor as a Single.
 */
package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import io.reactivex.rxjava3.core.Single as C_2

internal interface DeviceResolver {

    fun checkDevice(bluetoothDevice: BluetoothDevice, configs: List<DeviceConfig>): C_2<DeviceInteractor>
}
