package com.rentenia.sdk.android.di.modules

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class BluetoothModule {

    @Provides
    @Singleton
    fun getBluetoothManager(context: Context) : BluetoothManager
        = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    @Provides
    @Singleton
    fun getBluetoothAdapter(bluetoothManager: BluetoothManager) : BluetoothAdapter
        = bluetoothManager.adapter

    /**
     * bluetoothLeScanner is null while Bluetooth is off, so null is provided then; as a singleton
     * it is read once, when first injected, and that value is kept.
     */
    @Provides
    @Singleton
    fun getLEScanner(bluetoothAdapter: BluetoothAdapter) : BluetoothLeScanner? {
        return bluetoothAdapter.bluetoothLeScanner
    }
}
