/*
 * Supplies the SpatialAudioDataComponent by calling DataProviderModule.provideDataComponent and
 * rejecting a null result. The supplier path (create, then get) and the static
 * provideDataComponent run the same check, so a caller that already holds the module can skip the
 * wrapper.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.spatialAudio.data.di.SpatialAudioDataComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideDataComponentFactory implements Supplier<SpatialAudioDataComponent> {
  // Its provideDataComponent is called again on every get(), because this class stores no
  // component between calls.
  private final DataProviderModule module;

  @Override
  public SpatialAudioDataComponent get() {
    return provideDataComponent(module);
  }

  private DataProviderModule_ProvideDataComponentFactory(DataProviderModule module) {
    this.module = module;
  }

  public static DataProviderModule_ProvideDataComponentFactory create(DataProviderModule module) {
    return new DataProviderModule_ProvideDataComponentFactory(module);
  }

  public static SpatialAudioDataComponent provideDataComponent(DataProviderModule instance) {
    SpatialAudioDataComponent component = instance.provideDataComponent();
    // Throws NullPointerException when the module returns null, so consumers never receive a null
    // component.
    Preconditions.checkNotNull(component);
    return component;
  }
}
