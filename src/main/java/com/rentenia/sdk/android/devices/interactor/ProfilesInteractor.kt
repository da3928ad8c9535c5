/*
 * Declares profile setup as a Completable, plus a synchronous connection check for a Bluetooth
 * device.
 */
package com.rentenia.sdk.android.devices.interactor

import android.bluetooth.BluetoothDevice
import io.reactivex.rxjava3.core.Completable

interface ProfilesInteractor {
    fun initProfiles(): Completable

    fun isConnected(device: BluetoothDevice): Boolean
}
