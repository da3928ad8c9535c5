/*
 * Wraps the module's provideRpcLatencyRequestProvider method as a Supplier of the RPC-qualified
 * latency provider for protobuf lite messages. get() delegates to the static helper, which calls
 * the module and checks the result is not null. The factory caches nothing itself.
 */
package com.rentenia.sdk.android.api.thirdParty.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory implements Supplier {
  private final LatencyRequestProviderModule module;

  private LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory(
      LatencyRequestProviderModule module) {
    // Fixed at construction, and every get() uses this same module.
    this.module = module;
  }

  @Override
  public ILatencyRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideRpcLatencyRequestProvider(module);
  }

  public static LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory create(
      LatencyRequestProviderModule module) {
    return new LatencyRequestProviderModule_ProvideRpcLatencyRequestProviderFactory(module);
  }

  public static ILatencyRequestProvider<GeneratedMessageLite<?, ?>> provideRpcLatencyRequestProvider(
      LatencyRequestProviderModule instance) {
    // Here the result is held as a raw ILatencyRequestProvider, so the generic type is not checked
    // when it is returned as ILatencyRequestProvider<GeneratedMessageLite<?, ?>>.
    ILatencyRequestProvider provider = instance.provideRpcLatencyRequestProvider();
    // A null from the module fails at this point instead of being passed on.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
