/*
 * Supplies the RPC-qualified IAncRequestProvider, whose requests are protobuf GeneratedMessageLite
 * messages, by calling RequestProviderModule on each get and rejecting null. The RACE variant
 * needs an AncTypeAttribute, but this one depends only on the module.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.anc.requestProvider.IAncRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class RequestProviderModule_ProvideAncRpcRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Private, so instances come only from create.
   */
  private RequestProviderModule_ProvideAncRpcRequestProviderFactory(RequestProviderModule module) {
    this.module = module;
  }

  @Override
  public IAncRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideAncRpcRequestProvider(module);
  }

  public static RequestProviderModule_ProvideAncRpcRequestProviderFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideAncRpcRequestProviderFactory(module);
  }

  public static IAncRequestProvider<GeneratedMessageLite<?, ?>> provideAncRpcRequestProvider(
      RequestProviderModule instance) {
    IAncRequestProvider provider = instance.provideAncRpcRequestProvider();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
