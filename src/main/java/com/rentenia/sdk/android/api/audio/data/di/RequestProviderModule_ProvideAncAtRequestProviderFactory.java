/*
 * Supplies the AT-qualified IAncRequestProvider over byte[] requests by asking
 * RequestProviderModule on each get call and checking the module's result for null. The factory
 * has no other dependencies, so create needs only the module instance.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncAtRequestProviderFactory implements Supplier {
  /**
   * Module whose provideAncAtRequestProvider is called on every get; it is fixed at create time.
   */
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideAncAtRequestProviderFactory(RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAncRequestProvider<byte[]> get() {
    return provideAncAtRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAncAtRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideAncAtRequestProviderFactory(module);
  }

  public static IAncRequestProvider<byte[]> provideAncAtRequestProvider(RequestProviderModule instance) {
    IAncRequestProvider<byte[]> provider = instance.provideAncAtRequestProvider();
    // A null provider from the module throws NullPointerException here rather than being injected.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
