/*
 * Supplies the AT-qualified MaxGainContainer by asking GainModule on every get call, through the
 * static provideGainContainer, which rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class GainModule_ProvideGainContainerFactory implements Supplier {
  private final GainModule module;

  private GainModule_ProvideGainContainerFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public MaxGainContainer get() {
    return provideGainContainer(module);
  }

  public static GainModule_ProvideGainContainerFactory create(GainModule module) {
    return new GainModule_ProvideGainContainerFactory(module);
  }

  public static MaxGainContainer provideGainContainer(GainModule instance) {
    MaxGainContainer container = instance.provideGainContainer();
    // A null from the module throws NullPointerException, so this binding never yields null.
    Preconditions.checkNotNullFromProvides(container);
    return container;
  }
}
