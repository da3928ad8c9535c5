/*
 * Hands out the AT-qualified volume-control request provider over byte arrays from
 * RequestProviderModule. create binds the module, get hands it to the static provide method, and
 * that method calls the module and rejects null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.volumeControl.requestProvider.IVolumeControlRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Metadata names the AT qualifier and ApiScope; the class holds no provider, so each get reaches
 * the module again.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IVolumeControlRequestProvider<byte[]> get() {
    return provideVolumeControlAtRequestProvider(module);
  }

  /**
   * Only way to build the factory, since the constructor is private.
   */
  public static RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideVolumeControlAtRequestProviderFactory(module);
  }

  public static IVolumeControlRequestProvider<byte[]> provideVolumeControlAtRequestProvider(
      RequestProviderModule instance) {
    IVolumeControlRequestProvider<byte[]> provider = instance.provideVolumeControlAtRequestProvider();
    // NullPointerException follows if the module returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
