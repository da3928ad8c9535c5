/*
 * Gets a CoroutineRxScope from SdkModule.provideRxScope, passing it the SchedulerProvider read
 * from a supplier. The supplier's type matches the output of
 * SdkModule_ProvideSchedulerProviderFactory.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvideRxScopeFactory implements Supplier<CoroutineRxScope> {
    private final SdkModule module;

    private final Supplier<SchedulerProvider> schedulerProvider;

    private SdkModule_ProvideRxScopeFactory(SdkModule module,
                                             Supplier<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CoroutineRxScope get() {
        // Each get reads the scheduler supplier and calls the module again. Whether two calls
        // yield the same scope depends on the module, not on this class.
        return provideRxScope(module, schedulerProvider.get());
    }

    public static SdkModule_ProvideRxScopeFactory create(
            SdkModule module,
            Supplier<SchedulerProvider> schedulerProvider
    ) {
        return new SdkModule_ProvideRxScopeFactory(module, schedulerProvider);
    }

    public static CoroutineRxScope provideRxScope(
            SdkModule instance, SchedulerProvider schedulerProvider) {
        CoroutineRxScope rxScope = instance.provideRxScope(schedulerProvider);
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // scope.
        Preconditions.checkNotNullFromProvides(rxScope);
        return rxScope;
    }
}
