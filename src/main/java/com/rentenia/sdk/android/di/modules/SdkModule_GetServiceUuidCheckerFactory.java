/*
 * Gives out the ServiceUuidChecker from SdkModule.getServiceUuidChecker. The factory takes no
 * other inputs and caches nothing between calls.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.service.ServiceUuidChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_GetServiceUuidCheckerFactory implements Supplier<ServiceUuidChecker> {
    private final SdkModule module;

    private SdkModule_GetServiceUuidCheckerFactory(SdkModule module) {
        this.module = module;
    }

    @Override
    public ServiceUuidChecker get() {
        // Every call goes through the static method below, so the null check applies to each
        // result.
        return getServiceUuidChecker(module);
    }

    public static SdkModule_GetServiceUuidCheckerFactory create(SdkModule module) {
        return new SdkModule_GetServiceUuidCheckerFactory(module);
    }

    public static ServiceUuidChecker getServiceUuidChecker(SdkModule instance) {
        ServiceUuidChecker serviceUuidChecker = instance.getServiceUuidChecker();
        // Turns a null from the module into a NullPointerException instead of returning it.
        Preconditions.checkNotNullFromProvides(serviceUuidChecker);
        return serviceUuidChecker;
    }
}
