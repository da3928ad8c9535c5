/*
 * Exposes RequestorModule.provideGaiaRequestCreator as a Supplier. get delegates to the static
 * helper, which calls the module and rejects a null result. DaggerTransportComponent wraps this
 * factory in DoubleCheck.provider, and the RPC transport supplier consumes it.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator;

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
public final class RequestorModule_ProvideGaiaRequestCreatorFactory implements Supplier<IGaiaRequestCreator> {
  // Holds the module whose method does the actual creation; it is used on every get.
  private final RequestorModule module;

  private RequestorModule_ProvideGaiaRequestCreatorFactory(RequestorModule module) {
    this.module = module;
  }

  @Override
  public IGaiaRequestCreator get() {
    return provideGaiaRequestCreator(module);
  }

  public static RequestorModule_ProvideGaiaRequestCreatorFactory create(RequestorModule module) {
    return new RequestorModule_ProvideGaiaRequestCreatorFactory(module);
  }

  public static IGaiaRequestCreator provideGaiaRequestCreator(RequestorModule instance) {
    IGaiaRequestCreator creator = instance.provideGaiaRequestCreator();
    // A null from the module throws NullPointerException here, before the value can reach any
    // transport.
    Preconditions.checkNotNullFromProvides(creator);
    return creator;
  }
}
