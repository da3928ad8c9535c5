/*
 * Hands out the AT-qualified transparency-preset request provider over byte arrays from
 * RequestProviderModule. create binds the module once; each get passes it to the static provide
 * method, which asks the module for the provider and rejects null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparencyPreset.requestProvider.ITransparencyPresetRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Metadata records the AT qualifier and ApiScope; nothing is cached in this class.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public ITransparencyPresetRequestProvider<byte[]> get() {
    return provideTransparencyPresetAtRequestProvider(module);
  }

  public static RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideTransparencyPresetAtRequestProviderFactory(module);
  }

  public static ITransparencyPresetRequestProvider<byte[]> provideTransparencyPresetAtRequestProvider(
      RequestProviderModule instance) {
    ITransparencyPresetRequestProvider<byte[]> provider = instance.provideTransparencyPresetAtRequestProvider();
    // Throws NullPointerException if the module returns null, so callers only ever see a non-null
    // provider.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
