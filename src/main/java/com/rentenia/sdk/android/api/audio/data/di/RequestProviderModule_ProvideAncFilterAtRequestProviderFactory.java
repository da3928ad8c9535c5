/*
 * Supplies the AT-qualified IAncFilterRequestProvider over byte[] requests, obtained from
 * RequestProviderModule on each get with a null check on the result. Its single dependency is the
 * module passed to create, and no instance is kept between calls.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncFilterAtRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideAncFilterAtRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAncFilterRequestProvider<byte[]> get() {
    return provideAncFilterAtRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAncFilterAtRequestProviderFactory create(
      RequestProviderModule module) {
    // The only way to build this factory, because the constructor is private.
    return new RequestProviderModule_ProvideAncFilterAtRequestProviderFactory(module);
  }

  public static IAncFilterRequestProvider<byte[]> provideAncFilterAtRequestProvider(
      RequestProviderModule instance) {
    IAncFilterRequestProvider<byte[]> provider = instance.provideAncFilterAtRequestProvider();
    // Throws NullPointerException if the module returns null, so consumers of this binding can
    // rely on a non-null provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
