/*
 * Turns a SharedPreferences and a Context into a PreferencesApi through
 * SdkModule.providePreferenceManager. Its SharedPreferences input matches the output of
 * SdkModule_ProvidePreferencesFactory. Its output matches the PreferencesApi input of
 * SdkModule_ProvideDeviceConfigStorageFactory.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentenia.sdk.android.api.internal.files.PreferencesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SdkModule_ProvidePreferenceManagerFactory implements Supplier<PreferencesApi> {
    private final SdkModule module;

    private final Supplier<SharedPreferences> sharedPreferencesProvider;

    private final Supplier<Context> contextProvider;

    private SdkModule_ProvidePreferenceManagerFactory(SdkModule module, Supplier<SharedPreferences> sharedPreferencesProvider, Supplier<Context> contextProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferencesApi get() {
        // sharedPreferencesProvider is asked before contextProvider. The factory stores neither
        // value, so each call reads both suppliers and calls the module anew.
        return providePreferenceManager(module, sharedPreferencesProvider.get(), contextProvider.get());
    }

    public static SdkModule_ProvidePreferenceManagerFactory create(SdkModule module, Supplier<SharedPreferences> sharedPreferencesProvider, Supplier<Context> contextProvider) {
        return new SdkModule_ProvidePreferenceManagerFactory(module, sharedPreferencesProvider, contextProvider);
    }

    public static PreferencesApi providePreferenceManager(SdkModule instance, SharedPreferences sharedPreferences, Context context) {
        PreferencesApi preferencesApi = instance.providePreferenceManager(sharedPreferences, context);
        // A null PreferencesApi from the module raises NullPointerException here rather than being
        // returned.
        Preconditions.checkNotNullFromProvides(preferencesApi);
        return preferencesApi;
    }
}
