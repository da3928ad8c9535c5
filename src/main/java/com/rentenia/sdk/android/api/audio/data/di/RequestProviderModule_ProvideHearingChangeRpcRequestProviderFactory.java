/*
 * Hands out the RPC-qualified hearing-change request provider, typed on protobuf lite messages,
 * from RequestProviderModule. Unlike the byte-array variants it needs an RpcGainConverter, which
 * it pulls from a second supplier on each get before calling the module. The static provide method
 * can also be called directly with a converter already in hand.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.hearingChange.requestProvider.IHearingChangeRequestProvider;
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Source of the RpcGainConverter; it is read once per get, not at construction.
   */
  private final Supplier rpcGainConverterProvider;

  private RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory(
      RequestProviderModule module, Supplier rpcGainConverterProvider) {
    this.module = module;
    this.rpcGainConverterProvider = rpcGainConverterProvider;
  }

  @Override
  public IHearingChangeRequestProvider<GeneratedMessageLite<?, ?>> get() {
    // The supplier's value is cast to RpcGainConverter, so a supplier yielding another type fails
    // here with ClassCastException.
    return provideHearingChangeRpcRequestProvider(module, (RpcGainConverter) rpcGainConverterProvider.get());
  }

  public static RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory create(
      RequestProviderModule module, Supplier rpcGainConverterProvider) {
    return new RequestProviderModule_ProvideHearingChangeRpcRequestProviderFactory(module, rpcGainConverterProvider);
  }

  public static IHearingChangeRequestProvider<GeneratedMessageLite<?, ?>> provideHearingChangeRpcRequestProvider(
      RequestProviderModule instance, RpcGainConverter rpcGainConverter) {
    IHearingChangeRequestProvider provider = instance.provideHearingChangeRpcRequestProvider(rpcGainConverter);
    // A null provider from the module ends in NullPointerException rather than being returned.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
