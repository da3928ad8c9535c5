/*
 * Supplies the SchedulerProvider made by SdkModule.provideSchedulerProvider, which needs no input
 * beyond the module itself. Other factories here take this type through a supplier, including
 * those for the CoroutineRxScope and the DeviceResolver.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideSchedulerProviderFactory implements Supplier<SchedulerProvider> {
    private final SdkModule module;

    private SdkModule_ProvideSchedulerProviderFactory(
            SdkModule module
    ) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        // No instance is kept, so every get calls the module method once more.
        return provideSchedulerProvider(module);
    }

    public static SdkModule_ProvideSchedulerProviderFactory create(
            SdkModule module
    ) {
        return new SdkModule_ProvideSchedulerProviderFactory(module);
    }

    public static SchedulerProvider provideSchedulerProvider(
            SdkModule instance
    ) {
        SchedulerProvider schedulerProvider = instance.provideSchedulerProvider();
        // Throws NullPointerException when the module returned null.
        Preconditions.checkNotNullFromProvides(schedulerProvider);
        return schedulerProvider;
    }
}
