/*
 * Hands out the AT-qualified transparency-gain request provider over byte arrays. The module
 * method needs a MaxGainContainer, so the factory keeps a supplier for it, reads it on each get,
 * and passes the value with the module to the static provide method, which null-checks what the
 * module returns.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider;
import com.rentenia.sdk.android.api.audio.domain.entity.MaxGainContainer;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Supplies the MaxGainContainer; it is read only when get runs, not when the factory is created.
   */
  private final Supplier gainContainerProvider;

  private RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory(
      RequestProviderModule module, Supplier gainContainerProvider) {
    this.module = module;
    this.gainContainerProvider = gainContainerProvider;
  }

  @Override
  public ITransparencyGainRequestProvider<byte[]> get() {
    // The cast to MaxGainContainer throws ClassCastException if the supplier yields another type.
    return provideTransparencyGainAtRequestProvider(module, (MaxGainContainer) gainContainerProvider.get());
  }

  public static RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory create(
      RequestProviderModule module, Supplier gainContainerProvider) {
    return new RequestProviderModule_ProvideTransparencyGainAtRequestProviderFactory(module, gainContainerProvider);
  }

  public static ITransparencyGainRequestProvider<byte[]> provideTransparencyGainAtRequestProvider(
      RequestProviderModule instance, MaxGainContainer gainContainer) {
    ITransparencyGainRequestProvider<byte[]> provider = instance.provideTransparencyGainAtRequestProvider(gainContainer);
    // A null result from the module becomes a NullPointerException.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
