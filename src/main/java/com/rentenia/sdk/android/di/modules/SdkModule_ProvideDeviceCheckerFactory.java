/*
 * Produces a DeviceResolver by passing a DeviceCollectionManager, a SchedulerProvider, a Context
 * and a BluetoothAdapter to SdkModule.provideDeviceChecker, each taken from its own supplier. get
 * reads all four suppliers on every call, in the order the module method lists its parameters. The
 * result is checked for null before it is returned. Nothing is cached here, so repeated calls
 * reach the module each time.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.rentenia.sdk.android.devices.interactor.DeviceCollectionManager;
import com.rentenia.sdk.android.devices.interactor.DeviceResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideDeviceCheckerFactory implements Supplier<DeviceResolver> {
    private final SdkModule module;

    /**
     * The four suppliers are stored as given and read only inside get, so building the factory
     * does not touch them.
     */
    private final Supplier<DeviceCollectionManager> deviceCollectionManagerProvider;

    private final Supplier<SchedulerProvider> schedulerProvider;

    private final Supplier<Context> contextProvider;

    private final Supplier<BluetoothAdapter> bluetoothAdapterProvider;

    private SdkModule_ProvideDeviceCheckerFactory(
            SdkModule module,
            Supplier<DeviceCollectionManager> deviceCollectionManagerProvider,
            Supplier<SchedulerProvider> schedulerProvider,
            Supplier<Context> contextProvider,
            Supplier<BluetoothAdapter> bluetoothAdapterProvider
    ) {
        this.module = module;
        this.deviceCollectionManagerProvider = deviceCollectionManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.bluetoothAdapterProvider = bluetoothAdapterProvider;
    }

    @Override
    public DeviceResolver get() {
        // Java evaluates the arguments left to right, so deviceCollectionManagerProvider is read
        // first and bluetoothAdapterProvider last. If any supplier throws, the later suppliers are
        // not read and the module method is not called.
        return provideDeviceChecker(
                module,
                deviceCollectionManagerProvider.get(),
                schedulerProvider.get(),
                contextProvider.get(),
                bluetoothAdapterProvider.get());
    }

    public static SdkModule_ProvideDeviceCheckerFactory create(SdkModule module, Supplier<DeviceCollectionManager> deviceCollectionManagerProvider, Supplier<SchedulerProvider> schedulerProvider, Supplier<Context> contextProvider, Supplier<BluetoothAdapter> bluetoothAdapterProvider) {
        return new SdkModule_ProvideDeviceCheckerFactory(module, deviceCollectionManagerProvider, schedulerProvider, contextProvider, bluetoothAdapterProvider);
    }

    /**
     * With this static form, a caller that already has all four values can skip the suppliers. The
     * null check still turns a null resolver into a NullPointerException.
     */
    public static DeviceResolver provideDeviceChecker(SdkModule instance, DeviceCollectionManager deviceCollectionManager, SchedulerProvider schedulerProvider, Context context, BluetoothAdapter bluetoothAdapter) {
        DeviceResolver deviceResolver = instance.provideDeviceChecker(deviceCollectionManager, schedulerProvider, context, bluetoothAdapter);
        Preconditions.checkNotNullFromProvides(deviceResolver);
        return deviceResolver;
    }
}
