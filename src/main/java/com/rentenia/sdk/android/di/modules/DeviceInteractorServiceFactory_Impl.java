/*
 * Implements DeviceInteractorServiceFactory by forwarding each createDeviceInteractor call to a
 * DeviceInteractorProvider_Factory, so callers see only the interface.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.InstanceFactory;
import di.core.Supplier;

import javax.inject.Provider;

import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DeviceInteractorServiceFactory_Impl implements DeviceInteractorServiceFactory {
    private final DeviceInteractorProvider_Factory delegateFactory;

    public DeviceInteractorServiceFactory_Impl(DeviceInteractorProvider_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public DeviceInteractorProvider createDeviceInteractor(Device device, DeviceConfig deviceConfig) {
        // Adds no checks or caching; the device and config pass unchanged to the delegate's get.
        return delegateFactory.get(device, deviceConfig);
    }

    /**
     * Both static methods wrap a newly built instance with InstanceFactory.create. They differ
     * only in whether they return a javax.inject.Provider or a di.core Supplier.
     */
    public static Provider<DeviceInteractorServiceFactory> create(DeviceInteractorProvider_Factory delegateFactory) {
        return InstanceFactory.create(new DeviceInteractorServiceFactory_Impl(delegateFactory));
    }

    public static Supplier<DeviceInteractorServiceFactory> createFactoryProvider(DeviceInteractorProvider_Factory delegateFactory) {
        return InstanceFactory.create(new DeviceInteractorServiceFactory_Impl(delegateFactory));
    }
}
