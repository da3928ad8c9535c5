/*
 * Asks SdkModule.providePreferences for a SharedPreferences built from the Context that its
 * supplier returns. The Context is read on each get, and the result is null-checked and not
 * cached.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidePreferencesFactory implements Supplier<SharedPreferences> {
    private final SdkModule module;

    private final Supplier<Context> contextProvider;

    private SdkModule_ProvidePreferencesFactory(SdkModule module, Supplier<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, contextProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static SdkModule_ProvidePreferencesFactory create(SdkModule module,
                                                             Supplier<Context> contextProvider) {
        return new SdkModule_ProvidePreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences providePreferences(
            SdkModule instance, Context context
    ) {
        SharedPreferences sharedPreferences = instance.providePreferences(context);
        // A null from the module stops here with a NullPointerException. It is not handed on to a
        // consumer such as SdkModule_ProvidePreferenceManagerFactory.
        Preconditions.checkNotNullFromProvides(sharedPreferences);
        return sharedPreferences;
    }
}
