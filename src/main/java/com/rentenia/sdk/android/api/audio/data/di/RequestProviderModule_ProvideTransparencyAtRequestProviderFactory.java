/*
 * Hands out the AT-qualified transparency request provider over byte arrays from
 * RequestProviderModule. create binds the module, get delegates to the static provide method, and
 * that method calls the module and refuses a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Metadata names the AT qualifier and ApiScope; this class holds no provider itself, so repeated
 * get calls reach the module each time.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyAtRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideTransparencyAtRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public ITransparencyRequestProvider<byte[]> get() {
    return provideTransparencyAtRequestProvider(module);
  }

  public static RequestProviderModule_ProvideTransparencyAtRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideTransparencyAtRequestProviderFactory(module);
  }

  public static ITransparencyRequestProvider<byte[]> provideTransparencyAtRequestProvider(
      RequestProviderModule instance) {
    ITransparencyRequestProvider<byte[]> provider = instance.provideTransparencyAtRequestProvider();
    // NullPointerException is thrown for a null module result.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
