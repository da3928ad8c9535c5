/*
 * Supplies the RPC-qualified IAncFilterRequestProvider, whose requests are protobuf
 * GeneratedMessageLite messages, by taking it from RequestProviderModule on every get and
 * rejecting null. The AT and RACE bindings of the same interface use byte[] requests, and the
 * qualifier keeps these bindings apart at injection points.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.ancFilter.requestProvider.IAncFilterRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAncFilterRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideAncFilterRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideAncFilterRpcRequestProviderFactory(module);
  }

  public static IAncFilterRequestProvider<GeneratedMessageLite<?, ?>> provideAncFilterRpcRequestProvider(
      RequestProviderModule instance) {
    IAncFilterRequestProvider provider = instance.provideAncFilterRpcRequestProvider();
    // Throws NullPointerException on a null provider from the module.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
