/*
 * Wires the SDK's internal singletons into a Dagger graph: preferences storage, device config
 * persistence, the Bluetooth scan repository, device resolution, advertisement parsing and a
 * coroutine scope bridged to Rx schedulers. Dependencies chain through the methods.
 * SharedPreferences feeds PreferencesApi, which feeds DeviceConfigStorage, which feeds
 * ScannedDevicesRepository. The single SchedulerProvider backs both the coroutine scope and
 * DeviceResolver. Every binding is scoped @Singleton, so each object is built once per component
 * and shared by all its consumers.
 */
package com.rentenia.sdk.android.di.modules

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import app.scheduling2.AppSchedulers
import app.scheduling2.SchedulerProvider
import com.rentenia.sdk.android.api.internal.files.PreferencesApi
import com.rentenia.sdk.android.api.internal.files.PreferencesApiImpl
import com.rentenia.sdk.android.api.internal.scanner.AdvertisementParser
import com.rentenia.sdk.android.bluetooth.scanners.AdvertisementParserImpl
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepository
import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepositoryImpl
import com.rentenia.sdk.android.devices.config.DeviceConfigFactory
import com.rentenia.sdk.android.devices.config.DeviceConfigFactoryImpl
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage
import com.rentenia.sdk.android.devices.config.DeviceConfigStorageImpl
import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager
import com.rentenia.sdk.android.devices.interactor.DeviceResolver
import com.rentenia.sdk.android.devices.interactor.DeviceResolverImpl
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.transport.service.ServiceUuidChecker
import com.rentenia.sdk.android.transport.service.ServiceUuidCheckerImpl
import calrelix.CoroutineRxScope
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Singleton

/**
 * Internal, so only this Kotlin module sees these bindings; Dagger fills parameters such as
 * BluetoothAdapter and Context from other bindings of the same component.
 */
@Module
internal class SdkModule {

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider = AppSchedulers()

    @Provides
    @Singleton
    fun provideScannedDevicesRepository(
            bluetoothAdapter: BluetoothAdapter,
            deviceConfigStorage: DeviceConfigStorage
    ): ScannedDevicesRepository {
        // Receives the singleton DeviceConfigStorage built below, so the repository and every
        // other consumer use one storage instance.
        return ScannedDevicesRepositoryImpl(bluetoothAdapter, deviceConfigStorage)
    }

    @Provides
    @Singleton
    fun getServiceUuidChecker(): ServiceUuidChecker = ServiceUuidCheckerImpl()

    @Provides
    @Singleton
    fun getAdvertisementParser(): AdvertisementParser {
        return AdvertisementParserImpl()
    }

    @Provides
    @Singleton
    fun provideRxScope(schedulerProvider: SchedulerProvider): CoroutineRxScope {
        // SupervisorJob stops one failing child from cancelling the scope and its siblings. The
        // handler logs exceptions that escape launched coroutines. Work runs on Dispatchers.IO.
        val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                SdkLog.e("Uncaught exception", e)
            }
        )
        return CoroutineRxScope(schedulerProvider, scope)
    }

    /**
     * Dagger binds by return type, so this supplies DeviceResolver whatever the method is called.
     */
    @Provides
    @Singleton
    fun provideDeviceChecker(
            deviceCollectionManager: DeviceCollectionManager,
            schedulerProvider: SchedulerProvider,
            context: Context,
            bluetoothAdapter: BluetoothAdapter
    ): DeviceResolver = DeviceResolverImpl(deviceCollectionManager, schedulerProvider, context, bluetoothAdapter)

    @Singleton
    @Provides
    fun getDeviceConfigFactory(): DeviceConfigFactory = DeviceConfigFactoryImpl()

    @Provides
    @Singleton
    fun provideDeviceConfigStorage(
        preferencesApi: PreferencesApi,
        bluetoothAdapter: BluetoothAdapter
    ): DeviceConfigStorage {
        return DeviceConfigStorageImpl(preferencesApi, bluetoothAdapter)
    }

    @Provides
    @Singleton
    fun providePreferenceManager(sharedPreferences: SharedPreferences, context: Context): PreferencesApi {
        // Gson is created here rather than injected, so PreferencesApi serializes with a
        // default-configured instance.
        return PreferencesApiImpl(sharedPreferences, context, Gson())
    }


    /**
     * The file name is fixed, and changing it would leave previously stored values unread.
     * MODE_PRIVATE limits access to this app.
     */
    @Provides
    @Singleton
    fun providePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("com.rentenia.sdk.android", Context.MODE_PRIVATE)

}
