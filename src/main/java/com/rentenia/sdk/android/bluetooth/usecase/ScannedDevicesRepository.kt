/*
 * Looks up devices by address among models remembered during scanning, and records newly
 * classified devices.
 */
package com.rentenia.sdk.android.bluetooth.usecase

import com.rentenia.sdk.android.api.model.common.Device
import io.reactivex.rxjava3.core.Observable

internal interface ScannedDevicesRepository {

    fun getDevice(bluetoothAddress: String): Device?

    fun saveConfig(device: Device): Observable<Device>

}
