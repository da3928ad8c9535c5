/*
 * Builds PresetNameMapper objects around the equalizer Feature, which is read from the supplier
 * handed to create() each time get() is called.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata
public final class PresetNameMapper_Factory implements Supplier<PresetNameMapper> {
  private final Supplier<Feature> eqFeatureProvider;

  private PresetNameMapper_Factory(Supplier<Feature> eqFeatureProvider) {
    this.eqFeatureProvider = eqFeatureProvider;
  }

  @Override
  public PresetNameMapper get() {
    // Whatever the supplier returns, null included, goes straight to the constructor.
    return newInstance(eqFeatureProvider.get());
  }

  public static PresetNameMapper_Factory create(Supplier<Feature> eqFeatureProvider) {
    // Returns a new factory on every call.
    return new PresetNameMapper_Factory(eqFeatureProvider);
  }

  public static PresetNameMapper newInstance(@Nullable Feature eqFeature) {
    return new PresetNameMapper(eqFeature);
  }
}
