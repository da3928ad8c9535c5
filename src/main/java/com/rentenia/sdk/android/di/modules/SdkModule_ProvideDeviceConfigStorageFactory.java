/*
 * Builds the DeviceConfigStorage from a PreferencesApi and a BluetoothAdapter through
 * SdkModule.provideDeviceConfigStorage. DeviceConfigStorage is the type that
 * DeviceInteractorProvider_Factory and SdkModule_ProvideScannedDevicesRepositoryFactory take from
 * their suppliers. PreferencesApi is the type that SdkModule_ProvidePreferenceManagerFactory
 * produces.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothAdapter;

import com.rentenia.sdk.android.api.internal.files.PreferencesApi;
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideDeviceConfigStorageFactory implements Supplier<DeviceConfigStorage> {
    private final SdkModule module;

    private final Supplier<PreferencesApi> preferencesApiProvider;

    private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

    private SdkModule_ProvideDeviceConfigStorageFactory(SdkModule module, Supplier<PreferencesApi> preferencesApiProvider, Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
        this.module = module;
        this.preferencesApiProvider = preferencesApiProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    }

    @Override
    public DeviceConfigStorage get() {
        // preferencesApiProvider is read before bluetoothAdapterProvider, and both are read again
        // on each call, followed by a new call to the module.
        return provideDeviceConfigStorage(module, preferencesApiProvider.get(), bluetoothAdapterProvider.get());
    }

    public static SdkModule_ProvideDeviceConfigStorageFactory create(SdkModule module, Supplier<PreferencesApi> preferencesApiProvider, Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
        return new SdkModule_ProvideDeviceConfigStorageFactory(module, preferencesApiProvider, bluetoothAdapterProvider);
    }

    public static DeviceConfigStorage provideDeviceConfigStorage(SdkModule instance, PreferencesApi preferencesApi, BluetoothAdapter bluetoothAdapter) {
        DeviceConfigStorage deviceConfigStorage = instance.provideDeviceConfigStorage(preferencesApi, bluetoothAdapter);
        // Throws NullPointerException if the module returned null; otherwise returns the storage
        // unchanged.
        Preconditions.checkNotNullFromProvides(deviceConfigStorage);
        return deviceConfigStorage;
    }
}
