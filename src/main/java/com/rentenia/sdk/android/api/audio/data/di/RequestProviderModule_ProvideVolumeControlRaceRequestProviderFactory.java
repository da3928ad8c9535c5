/*
 * Hands out the RACE-qualified volume-control request provider over byte arrays from
 * RequestProviderModule. get forwards the stored module to the static provide method, which calls
 * the module and fails on a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has the same IVolumeControlRequestProvider<byte[]> type as the AT variant; the RACE qualifier
 * recorded here keeps the two apart.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IVolumeControlRequestProvider<byte[]> get() {
    return provideVolumeControlRaceRequestProvider(module);
  }

  public static RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideVolumeControlRaceRequestProviderFactory(module);
  }

  /**
   * Can be called directly with a module instance, bypassing the factory object.
   */
  public static IVolumeControlRequestProvider<byte[]> provideVolumeControlRaceRequestProvider(
      RequestProviderModule instance) {
    IVolumeControlRequestProvider<byte[]> provider = instance.provideVolumeControlRaceRequestProvider();
    // Throws NullPointerException for a null provider.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
