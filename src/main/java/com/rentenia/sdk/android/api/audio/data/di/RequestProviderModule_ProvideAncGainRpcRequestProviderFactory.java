/*
 * Supplies the RPC-qualified IAncGainRequestProvider, whose requests are protobuf
 * GeneratedMessageLite messages, by calling RequestProviderModule on each get with a null check.
 * Unlike the RACE gain binding, it takes no GainRange, so the module is its only dependency.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.ancGain.requestProvider.IAncGainRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncGainRpcRequestProviderFactory implements Supplier {
  /**
   * Fixed at create time and used for every get call.
   */
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideAncGainRpcRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAncGainRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideAncGainRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAncGainRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideAncGainRpcRequestProviderFactory(module);
  }

  public static IAncGainRequestProvider<GeneratedMessageLite<?, ?>> provideAncGainRpcRequestProvider(
      RequestProviderModule instance) {
    IAncGainRequestProvider provider = instance.provideAncGainRpcRequestProvider();
    // A null from the module raises NullPointerException rather than being injected.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
