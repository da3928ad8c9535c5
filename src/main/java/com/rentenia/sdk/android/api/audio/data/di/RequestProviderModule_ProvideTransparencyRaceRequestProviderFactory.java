/*
 * Hands out the RACE-qualified transparency request provider over byte arrays from
 * RequestProviderModule. get forwards the stored module to the static provide method, which calls
 * the module and fails on null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shares ITransparencyRequestProvider<byte[]> with the AT variant; only the RACE qualifier
 * recorded here tells the two bindings apart.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory implements Supplier {
  /**
   * The module every get call delegates to; fixed at construction.
   */
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public ITransparencyRequestProvider<byte[]> get() {
    return provideTransparencyRaceRequestProvider(module);
  }

  public static RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideTransparencyRaceRequestProviderFactory(module);
  }

  public static ITransparencyRequestProvider<byte[]> provideTransparencyRaceRequestProvider(
      RequestProviderModule instance) {
    ITransparencyRequestProvider<byte[]> provider = instance.provideTransparencyRaceRequestProvider();
    // A null module result throws NullPointerException.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
