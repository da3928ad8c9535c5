/*
 * Hands out the DeviceConfigFactory that SdkModule.getDeviceConfigFactory returns, going through
 * the static method on every get.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.devices.config.DeviceConfigFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_GetDeviceConfigFactoryFactory implements Supplier<DeviceConfigFactory> {
    private final SdkModule module;

    private SdkModule_GetDeviceConfigFactoryFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public DeviceConfigFactory get() {
        // No instance is stored between calls, so the module method runs once per get.
        return getDeviceConfigFactory(module);
    }

    public static SdkModule_GetDeviceConfigFactoryFactory create(SdkModule module) {
        return new SdkModule_GetDeviceConfigFactoryFactory(module);
    }

    /**
     * This method is static so that code holding an SdkModule can get the null-checked value
     * without building a factory. A null result becomes a NullPointerException here.
     */
    public static DeviceConfigFactory getDeviceConfigFactory(SdkModule instance) {
        DeviceConfigFactory deviceConfigFactory = instance.getDeviceConfigFactory();
        Preconditions.checkNotNullFromProvides(deviceConfigFactory);
        return deviceConfigFactory;
    }
}
