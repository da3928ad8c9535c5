/*
 * Supplies the RPC-qualified IAudioOutputModeRequestProvider, whose requests are protobuf
 * GeneratedMessageLite messages, by calling RequestProviderModule on every get and rejecting a
 * null result. Only the module is needed, and no provider is kept between calls.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAudioOutputModeRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAudioOutputModeRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideAudioOutputModeRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory create(
      RequestProviderModule module) {
    // Only entry point for building the factory, as the constructor is private.
    return new RequestProviderModule_ProvideAudioOutputModeRequestProviderFactory(module);
  }

  public static IAudioOutputModeRequestProvider<GeneratedMessageLite<?, ?>> provideAudioOutputModeRequestProvider(
      RequestProviderModule instance) {
    IAudioOutputModeRequestProvider provider = instance.provideAudioOutputModeRequestProvider();
    // Throws NullPointerException if the module returns null, so injected consumers always get a
    // provider.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
