/*
 * Supplies the RACE-qualified IAncRequestProvider over byte[] requests, which
 * RequestProviderModule builds from an AncTypeAttribute. Each get reads the attribute supplier,
 * casts its value and passes it to the static provider. That method calls the module and throws if
 * no provider comes back, while a null attribute is allowed through.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider;
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncRaceRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Read on every get, so a change in what this supplier returns reaches the next provider the
   * module builds.
   */
  private final Supplier ancTypeAttributeProvider;

  private RequestProviderModule_ProvideAncRaceRequestProviderFactory(
      RequestProviderModule module, Supplier ancTypeAttributeProvider) {
    this.module = module;
    this.ancTypeAttributeProvider = ancTypeAttributeProvider;
  }

  @Override
  public IAncRequestProvider<byte[]> get() {
    // The cast fails with ClassCastException for a value of another type; a null attribute passes
    // through unchanged.
    return provideAncRaceRequestProvider(module, (AncTypeAttribute) ancTypeAttributeProvider.get());
  }

  public static RequestProviderModule_ProvideAncRaceRequestProviderFactory create(
      RequestProviderModule module, Supplier ancTypeAttributeProvider) {
    return new RequestProviderModule_ProvideAncRaceRequestProviderFactory(module, ancTypeAttributeProvider);
  }

  public static IAncRequestProvider<byte[]> provideAncRaceRequestProvider(RequestProviderModule instance,
      @Nullable AncTypeAttribute ancTypeAttribute) {
    IAncRequestProvider<byte[]> provider = instance.provideAncRaceRequestProvider(ancTypeAttribute);
    // Throws NullPointerException if the module returns no provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
