/*
 * Supplies the InternalEchoApi by passing EchoApiModule.provideEchoApi a possibly null Feature
 * together with an unavailable implementation and an RPC implementation. The Feature is resolved
 * eagerly on each get(). The other two suppliers are wrapped with DoubleCheck.lazy and passed as
 * Lazy values, so resolving them is left to the module. The static provideEchoApi then rejects a
 * null result.
 */
package com.rentenia.sdk.android.api.echo.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.echo.feature.api.InternalEchoApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoApiModule_ProvideEchoApiFactory implements Supplier {
  private final EchoApiModule module;

  private final Supplier echoFeatureProvider;

  private final Supplier unavailableProvider;

  private final Supplier rpcProvider;

  private EchoApiModule_ProvideEchoApiFactory(EchoApiModule module,
      Supplier echoFeatureProvider, Supplier unavailableProvider,
      Supplier rpcProvider) {
    this.module = module;
    this.echoFeatureProvider = echoFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public InternalEchoApi get() {
    // Only echoFeatureProvider is called here. unavailableProvider and rpcProvider are wrapped in
    // new Lazy values on each get(), not resolved.
    return provideEchoApi(module, (Feature) echoFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static EchoApiModule_ProvideEchoApiFactory create(EchoApiModule module,
      Supplier echoFeatureProvider, Supplier unavailableProvider,
      Supplier rpcProvider) {
    return new EchoApiModule_ProvideEchoApiFactory(module, echoFeatureProvider, unavailableProvider, rpcProvider);
  }

  public static InternalEchoApi provideEchoApi(EchoApiModule instance,
      @Nullable Feature echoFeature, Lazy unavailable,
      Lazy rpcProvider) {
    InternalEchoApi echoApi = instance.provideEchoApi(echoFeature, unavailable, rpcProvider);
    // A null InternalEchoApi from the module becomes a NullPointerException here instead of
    // propagating.
    Preconditions.checkNotNull(echoApi);
    return echoApi;
  }
}
