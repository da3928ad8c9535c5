/*
 * Contract for bringing a device's Bluetooth profiles and its vendor connection up and down, keyed
 * by device or address, plus checking and removing the bond.
 */
package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothDevice
import com.rentenia.sdk.android.api.model.common.Device
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.vendor.IConnectable
import io.reactivex.rxjava3.core.Completable

interface ConnectionProvider {

  fun connect(device: Device, config: DeviceConfig): Completable

  fun disconnectApi(address: String): Completable

  fun disconnect(device: Device): Completable

  fun getConnectable(address: String): IConnectable?

  fun isConnected(bluetoothDevice: BluetoothDevice): Boolean

  fun isPaired(bluetoothDevice: BluetoothDevice): Boolean

  /**
   * Reconnects the vendor connection of a device that already has a cached connectable.
   */
  fun reinit(device: Device, config: DeviceConfig): Completable

  fun removeBond(bluetoothDevice: BluetoothDevice): Completable

}
