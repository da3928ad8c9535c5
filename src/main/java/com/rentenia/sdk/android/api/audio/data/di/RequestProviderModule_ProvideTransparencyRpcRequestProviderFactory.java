/*
 * Hands out the RPC-qualified transparency request provider, typed on protobuf lite messages, from
 * RequestProviderModule. get passes the stored module to the static provide method, and that
 * method calls the module and rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.transparency.requestProvider.ITransparencyRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier separates this binding from the AT and RACE transparency ones, which are typed
 * on byte arrays.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory implements Supplier {
  /**
   * Set once by create and used by each get.
   */
  private final RequestProviderModule module;

  private RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public ITransparencyRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideTransparencyRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideTransparencyRpcRequestProviderFactory(module);
  }

  public static ITransparencyRequestProvider<GeneratedMessageLite<?, ?>> provideTransparencyRpcRequestProvider(
      RequestProviderModule instance) {
    ITransparencyRequestProvider provider = instance.provideTransparencyRpcRequestProvider();
    // Throws NullPointerException when the module hands back null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
