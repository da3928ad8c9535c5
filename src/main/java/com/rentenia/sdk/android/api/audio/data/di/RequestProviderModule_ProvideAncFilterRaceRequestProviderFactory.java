/*
 * Supplies the RACE-qualified IAncFilterRequestProvider over byte[] requests, which
 * RequestProviderModule builds from an AncTypeAttribute. On each get the attribute supplier is
 * read first, and its value is cast and handed to the static provider. That method calls the
 * module and rejects a null provider, although the attribute itself may be null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider;
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Source of the AncTypeAttribute; it is read anew on every get, so the module sees whatever that
   * supplier returns at that moment.
   */
  private final Supplier ancTypeAttributeProvider;

  private RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory(
      RequestProviderModule module, Supplier ancTypeAttributeProvider) {
    this.module = module;
    this.ancTypeAttributeProvider = ancTypeAttributeProvider;
  }

  @Override
  public IAncFilterRequestProvider<byte[]> get() {
    // The cast throws ClassCastException if the supplier yields something other than an
    // AncTypeAttribute; a null passes through the cast unchanged.
    return provideAncFilterRaceRequestProvider(module, (AncTypeAttribute) ancTypeAttributeProvider.get());
  }

  public static RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory create(
      RequestProviderModule module, Supplier ancTypeAttributeProvider) {
    return new RequestProviderModule_ProvideAncFilterRaceRequestProviderFactory(module, ancTypeAttributeProvider);
  }

  public static IAncFilterRequestProvider<byte[]> provideAncFilterRaceRequestProvider(
      RequestProviderModule instance, @Nullable AncTypeAttribute ancTypeAttribute) {
    IAncFilterRequestProvider<byte[]> provider = instance.provideAncFilterRaceRequestProvider(ancTypeAttribute);
    // Throws NullPointerException if the module returns no provider for the given attribute.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
