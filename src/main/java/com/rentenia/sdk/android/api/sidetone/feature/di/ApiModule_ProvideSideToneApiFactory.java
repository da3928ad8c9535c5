/*
 * Dagger factory that produces the SideToneDataSource by passing the side-tone Feature and four
 * candidate sources (race, rpc, mock, unavailable) to ApiModule.provideSideToneApi. The four
 * candidates are handed over as Lazy wrappers, so the module decides which of them to resolve,
 * while the Feature is resolved eagerly on every get(). The component wraps this factory in
 * DoubleCheck.provider and passes the result on to SideToneApiModule_ProvideSideToneFactory. A
 * null return from the module is rejected before the value leaves the factory.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.annotation.UNAVAILABLE"
})
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSideToneApiFactory implements Supplier {
  private final ApiModule module;

  private final Supplier sideToneFeatureProvider;

  private final Supplier raceApiProvider;

  private final Supplier rpcApiProvider;

  private final Supplier mockApiProvider;

  private final Supplier unavailableApiProvider;

  @Override
  public SideToneDataSource get() {
    // DoubleCheck.lazy defers each candidate supplier until the module asks for its value, so
    // unselected sources need not be built; new Lazy wrappers are made on each get() call.
    return provideSideToneApi(module, (Feature) sideToneFeatureProvider.get(), DoubleCheck.lazy(raceApiProvider), DoubleCheck.lazy(rpcApiProvider), DoubleCheck.lazy(mockApiProvider), DoubleCheck.lazy(unavailableApiProvider));
  }

  private ApiModule_ProvideSideToneApiFactory(ApiModule module, Supplier sideToneFeatureProvider,
      Supplier raceApiProvider, Supplier rpcApiProvider, Supplier mockApiProvider, Supplier unavailableApiProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.raceApiProvider = raceApiProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.mockApiProvider = mockApiProvider;
    this.unavailableApiProvider = unavailableApiProvider;
  }

  public static ApiModule_ProvideSideToneApiFactory create(ApiModule module,
      Supplier sideToneFeatureProvider, Supplier raceApiProvider,
      Supplier rpcApiProvider, Supplier mockApiProvider,
      Supplier unavailableApiProvider) {
    return new ApiModule_ProvideSideToneApiFactory(module, sideToneFeatureProvider, raceApiProvider, rpcApiProvider, mockApiProvider, unavailableApiProvider);
  }

  // The Feature may be null, because the component supplies it through
  // InstanceFactory.createNullable; the result may not be, since checkNotNullFromProvides throws
  // on null.
  public static SideToneDataSource provideSideToneApi(ApiModule instance, @Nullable Feature sideToneFeature,
      Lazy raceApi, Lazy rpcApi, Lazy mockApi, Lazy unavailableApi) {
    SideToneDataSource source = instance.provideSideToneApi(sideToneFeature, raceApi, rpcApi, mockApi, unavailableApi);
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
