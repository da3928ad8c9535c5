/*
 * Gets the FilterIdAttribute for ANC filters by passing the resolved DeviceConfig to
 * FeaturesModule.provideAncFilters. Unlike the data-source factories, it has no null check, so a
 * null from the module reaches the caller unchanged. Instances come only from create().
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
 * The scope metadata names ApiScope, but this class stores no result, so each get() call reaches
 * the module again.
 */
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@DaggerGenerated
public final class FeaturesModule_ProvideAncFiltersFactory implements Supplier {
  private final FeaturesModule module;

  private final Supplier deviceConfigProvider;

  private FeaturesModule_ProvideAncFiltersFactory(FeaturesModule module,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  @Nullable
  public FilterIdAttribute get() {
    // The DeviceConfig is resolved on every call, and a supplier that yields another type throws
    // ClassCastException.
    return provideAncFilters(module, (DeviceConfig) deviceConfigProvider.get());
  }

  public static FeaturesModule_ProvideAncFiltersFactory create(FeaturesModule module,
      Supplier deviceConfigProvider) {
    return new FeaturesModule_ProvideAncFiltersFactory(module, deviceConfigProvider);
  }

  @Nullable
  public static FilterIdAttribute provideAncFilters(FeaturesModule instance,
      DeviceConfig deviceConfig) {
    // The module's result is returned unchecked, so callers must handle null.
    return instance.provideAncFilters(deviceConfig);
  }
}
