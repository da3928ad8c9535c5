/*
 * Gets the FilterIdAttribute for AT filters by passing the resolved DeviceConfig to
 * FeaturesModule.provideAtFilters. Like the ANC filter factory, it has no null check, so a null
 * from the module is returned as it is. Instances come only from create().
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * ApiScope appears only as metadata; nothing is cached here, so each get() call asks the module
 * again.
 */
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@DaggerGenerated
public final class FeaturesModule_ProvideAtFiltersFactory implements Supplier {
  private final FeaturesModule module;

  private final Supplier deviceConfigProvider;

  private FeaturesModule_ProvideAtFiltersFactory(FeaturesModule module,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  @Nullable
  public FilterIdAttribute get() {
    // The DeviceConfig is fetched on each call and cast; a supplier of the wrong type throws
    // ClassCastException.
    return provideAtFilters(module, (DeviceConfig) deviceConfigProvider.get());
  }

  public static FeaturesModule_ProvideAtFiltersFactory create(FeaturesModule module,
      Supplier deviceConfigProvider) {
    return new FeaturesModule_ProvideAtFiltersFactory(module, deviceConfigProvider);
  }

  @Nullable
  public static FilterIdAttribute provideAtFilters(FeaturesModule instance,
      DeviceConfig deviceConfig) {
    // Nothing checks the result here, so null passes straight through to callers.
    return instance.provideAtFilters(deviceConfig);
  }
}
