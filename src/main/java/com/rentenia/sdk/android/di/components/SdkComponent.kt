/*
 * Singleton Dagger component built from the application Context and the five listed modules.
 * Through its provision properties it hands out the Bluetooth adapter, scanning, device and
 * profile interactors, config storage, analytics and the vendor component.
 */
package com.rentenia.sdk.android.di.components

import android.bluetooth.BluetoothAdapter
import android.content.Context

import com.rentenia.sdk.android.analytics.IAnalytics
import com.rentenia.sdk.android.bluetooth.BluetoothScanManager
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager
import com.rentenia.sdk.android.devices.interactor.DeviceResolver
import com.rentenia.sdk.android.devices.interactor.ProfilesInteractor
import com.rentenia.sdk.android.di.modules.AnalyticsModule
import com.rentenia.sdk.android.di.modules.BluetoothModule
import com.rentenia.sdk.android.di.modules.DeviceInteractorModule
import com.rentenia.sdk.android.di.modules.SdkModule
import com.rentenia.sdk.android.di.modules.VendorModule
import com.rentenia.sdk.android.vendor.di.VendorComponent

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

/**
 * Dagger component to inject SDK specific, not device specific dependencies.
 */
@Component(modules = [
    SdkModule::class,
    BluetoothModule::class,
    AnalyticsModule::class,
    DeviceInteractorModule::class,
    VendorModule::class
])
@Singleton
internal interface SdkComponent {

    val bluetoothAdapter: BluetoothAdapter
    val bluetoothScanManager: BluetoothScanManager
    val deviceCollectionManager: DeviceCollectionManager
    /**
     * Resolved through DeviceInteractorModule to ProfilesInteractorImpl, so every caller of one
     * component shares a single proxy map.
     */
    val profilesInteractor: ProfilesInteractor
    val deviceConfigStorage: DeviceConfigStorage
    val analytics: IAnalytics
    val vendorComponent: VendorComponent
    val deviceChecker: DeviceResolver

    @Component.Builder
    interface Builder {
        /**
         * The only external input; the modules and ProfilesInteractorImpl take this Context, for
         * example to read the Bluetooth system service.
         */
        @BindsInstance
        fun appContext(context: Context) : Builder
        fun build() : SdkComponent
    }
}
