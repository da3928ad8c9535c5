/*
 * Hands out the RPC-qualified transparency-gain request provider, typed on protobuf lite messages,
 * from RequestProviderModule. Unlike the AT and RACE gain variants it takes no gain input, so get
 * simply passes the stored module to the static provide method, which checks the result for null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparencyGain.requestProvider.ITransparencyGainRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Metadata names the RPC qualifier and ApiScope.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public ITransparencyGainRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideTransparencyGainRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideTransparencyGainRpcRequestProviderFactory(module);
  }

  public static ITransparencyGainRequestProvider<GeneratedMessageLite<?, ?>> provideTransparencyGainRpcRequestProvider(
      RequestProviderModule instance) {
    // The local has no type arguments; the module's result is returned as the parameterized type
    // after the null check, which throws NullPointerException on null.
    ITransparencyGainRequestProvider provider = instance.provideTransparencyGainRpcRequestProvider();
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
