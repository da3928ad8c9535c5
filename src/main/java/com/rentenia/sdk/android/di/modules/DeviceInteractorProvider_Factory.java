/*
 * Builds DeviceInteractorProvider objects from two values chosen at call time, a Device and a
 * DeviceConfig, plus five dependencies read from suppliers held by the factory. A caller gets the
 * factory through create and then calls get with the runtime pair. get pulls a value from each
 * supplier and passes all seven to newInstance, which calls the constructor. The class keeps no
 * built provider, so every get call returns a new DeviceInteractorProvider.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.devices.config.DeviceConfigStorage;
import com.rentenia.sdk.android.devices.interactor.ApiFactory;
import com.rentenia.sdk.android.devices.interactor.ConnectionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

/**
 * This factory carries no scope value and does not implement Supplier, because its get takes two
 * arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInteractorProvider_Factory {
    /**
     * The five suppliers are set once in the constructor and read only inside get, never while the
     * factory is being built.
     */
    private final Supplier<Context> contextProvider;

    private final Supplier<ConnectionProvider> connectionProvider;

    private final Supplier<ApiFactory> apiFactoryProvider;

    private final Supplier<SchedulerProvider> schedulerProvider;

    private final Supplier<DeviceConfigStorage> storageProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private DeviceInteractorProvider_Factory(Supplier<Context> contextProvider,
                                             Supplier<ConnectionProvider> connectionProvider,
                                             Supplier<ApiFactory> apiFactoryProvider,
                                             Supplier<SchedulerProvider> schedulerProvider,
                                             Supplier<DeviceConfigStorage> storageProvider
    ) {
        this.contextProvider = contextProvider;
        this.connectionProvider = connectionProvider;
        this.apiFactoryProvider = apiFactoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.storageProvider = storageProvider;

    }

    public static DeviceInteractorProvider_Factory create(
            Supplier<Context> contextProvider,
            Supplier<ConnectionProvider> connectionProvider,
            Supplier<ApiFactory> apiFactoryProvider,
            Supplier<SchedulerProvider> schedulerProvider,
            Supplier<DeviceConfigStorage> storageProvider
    ) {
        return new DeviceInteractorProvider_Factory(
                contextProvider,
                connectionProvider,
                apiFactoryProvider,
                schedulerProvider,
                storageProvider
        );
    }

    /**
     * Code that already holds all seven values can use this to build a provider without a factory.
     * The two runtime values come third and fourth, between the connection provider and the API
     * factory.
     */
    public static DeviceInteractorProvider newInstance(
            Context context,
            ConnectionProvider connectionProvider,
            Device device,
            DeviceConfig deviceConfig,
            ApiFactory apiFactory,
            SchedulerProvider schedulerProvider,
            DeviceConfigStorage deviceConfigStorage
    ) {
        return new DeviceInteractorProvider(
                context,
                connectionProvider,
                device,
                deviceConfig,
                apiFactory,
                schedulerProvider,
                deviceConfigStorage
        );
    }

    /**
     * Two calls with the same device and config still produce two separate providers. Each one is
     * built from whatever the five suppliers return at the time of that call.
     */
    public DeviceInteractorProvider get(Device device, DeviceConfig deviceConfig) {
        return newInstance(
                contextProvider.get(),
                connectionProvider.get(),
                device,
                deviceConfig,
                apiFactoryProvider.get(),
                schedulerProvider.get(),
                storageProvider.get()
        );
    }
}
