/*
 * Creates the ScannedDevicesRepository by passing a BluetoothAdapter and a DeviceConfigStorage to
 * SdkModule.provideScannedDevicesRepository. Both inputs come through suppliers that are read on
 * each get. The DeviceConfigStorage type matches the output of
 * SdkModule_ProvideDeviceConfigStorageFactory, which also takes a BluetoothAdapter. The returned
 * repository is checked for null and is not stored.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothAdapter;

import com.rentenia.sdk.android.bluetooth.usecase.ScannedDevicesRepository;
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideScannedDevicesRepositoryFactory implements Supplier<ScannedDevicesRepository> {
    private final SdkModule module;

    private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

    private final Supplier<DeviceConfigStorage> deviceConfigStorageProvider;

    private SdkModule_ProvideScannedDevicesRepositoryFactory(SdkModule module,
                                                             Supplier<BluetoothAdapter> bluetoothAdapterProvider,
                                                             Supplier<DeviceConfigStorage> deviceConfigStorageProvider) {
        this.module = module;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
        this.deviceConfigStorageProvider = deviceConfigStorageProvider;
    }

    @Override
    public ScannedDevicesRepository get() {
        // bluetoothAdapterProvider is read first and deviceConfigStorageProvider second, matching
        // the parameter order of the module method. If the first supplier throws, the second is
        // not read.
        return provideScannedDevicesRepository(module, bluetoothAdapterProvider.get(), deviceConfigStorageProvider.get());
    }

    public static SdkModule_ProvideScannedDevicesRepositoryFactory create(SdkModule module,
                                                                          Supplier<BluetoothAdapter> bluetoothAdapterProvider,
                                                                          Supplier<DeviceConfigStorage> deviceConfigStorageProvider) {
        return new SdkModule_ProvideScannedDevicesRepositoryFactory(module, bluetoothAdapterProvider, deviceConfigStorageProvider);
    }

    /**
     * This method is static so that code holding the module and both values can build the
     * repository without a factory instance.
     */
    public static ScannedDevicesRepository provideScannedDevicesRepository(
            SdkModule instance, BluetoothAdapter bluetoothAdapter,
            DeviceConfigStorage deviceConfigStorage) {
        ScannedDevicesRepository scannedDevicesRepository = instance.provideScannedDevicesRepository(bluetoothAdapter, deviceConfigStorage);
        // A null repository from the module becomes a NullPointerException here instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(scannedDevicesRepository);
        return scannedDevicesRepository;
    }
}
