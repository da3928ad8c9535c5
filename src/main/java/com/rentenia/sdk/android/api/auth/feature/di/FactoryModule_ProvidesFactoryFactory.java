/*
 * Adapts FactoryModule's providesFactory method to the Supplier interface by keeping the module
 * given at creation and calling it again on every get; DaggerSessionAuthFactoryComponent calls the
 * static providesFactory directly and bypasses the Supplier.
 */
package com.rentenia.sdk.android.api.auth.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.auth.feature.SessionAuthApiFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FactoryModule_ProvidesFactoryFactory implements Supplier {
    private final FactoryModule module;

    private FactoryModule_ProvidesFactoryFactory(FactoryModule module) {
        this.module = module;
    }

    @Override
    public SessionAuthApiFactory get() {
        return providesFactory(module);
    }

    public static FactoryModule_ProvidesFactoryFactory create(FactoryModule module) {
        return new FactoryModule_ProvidesFactoryFactory(module);
    }

    public static SessionAuthApiFactory providesFactory(FactoryModule instance) {
        SessionAuthApiFactory factory = instance.providesFactory();
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // SessionAuthApiFactory.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
