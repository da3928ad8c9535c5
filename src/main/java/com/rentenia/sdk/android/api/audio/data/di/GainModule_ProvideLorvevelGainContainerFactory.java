/*
 * Supplies the MaxGainContainer returned by the module's provideLorvevelGainContainer, with RACE
 * listed as its qualifier in the metadata. get() routes through the static method, which throws
 * NullPointerException if the module returns null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class GainModule_ProvideLorvevelGainContainerFactory implements Supplier {
  private final GainModule module;

  /**
   * The module is the only state, and instances are created only through create.
   */
  private GainModule_ProvideLorvevelGainContainerFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public MaxGainContainer get() {
    return provideLorvevelGainContainer(module);
  }

  public static GainModule_ProvideLorvevelGainContainerFactory create(GainModule module) {
    return new GainModule_ProvideLorvevelGainContainerFactory(module);
  }

  public static MaxGainContainer provideLorvevelGainContainer(GainModule instance) {
    MaxGainContainer container = instance.provideLorvevelGainContainer();
    // Turns a null container into an immediate NullPointerException instead of passing it on.
    Preconditions.checkNotNull(container);
    return container;
  }
}
