package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import vu.C_2

internal interface DeviceResolver {

    /**
     * Resolves one Bluetooth device against the given configs into a Device.
     */
    fun checkDevice(bluetoothDevice: BluetoothDevice, configs: List<DeviceConfig>): C_2<Device>
}
