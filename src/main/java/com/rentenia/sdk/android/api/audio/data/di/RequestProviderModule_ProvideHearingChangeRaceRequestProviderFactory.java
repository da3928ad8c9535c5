/*
 * Hands out the RACE-qualified hearing-change request provider over byte arrays by delegating to
 * RequestProviderModule. create binds a module, get passes it to the static provide method, and
 * that method asks the module for the provider and rejects null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata names the RACE qualifier and ApiScope; no instance is cached here, so every get
 * asks the module again.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IHearingChangeRequestProvider<byte[]> get() {
    return provideHearingChangeRaceRequestProvider(module);
  }

  public static RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideHearingChangeRaceRequestProviderFactory(module);
  }

  public static IHearingChangeRequestProvider<byte[]> provideHearingChangeRaceRequestProvider(
      RequestProviderModule instance) {
    IHearingChangeRequestProvider<byte[]> provider = instance.provideHearingChangeRaceRequestProvider();
    // Throws NullPointerException when the module returns null, so a returned provider is never
    // null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
