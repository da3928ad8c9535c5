package com.rentenia.sdk.android.api.sidetone.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * The four qualifiers tell apart the RACE, RPC, MOCK and UNAVAILABLE data-source bindings, which
 * arrive here as same-typed parameters.
 */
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
public final class ApiModule_ProvideSideToneApiFactory implements h_2 {
  private final ApiModule module;

  private final h_2 sideToneFeatureProvider;

  private final h_2 raceApiProvider;

  private final h_2 rpcApiProvider;

  private final h_2 mockApiProvider;

  private final h_2 unavailableApiProvider;

  @Override
  public SideToneDataSource get() {
    return provideSideToneApi(module, (Feature) sideToneFeatureProvider.get(), b_2.a(raceApiProvider), b_2.a(rpcApiProvider), b_2.a(mockApiProvider), b_2.a(unavailableApiProvider));
  }

  private ApiModule_ProvideSideToneApiFactory(ApiModule module, h_2 sideToneFeatureProvider,
      h_2 raceApiProvider, h_2 rpcApiProvider, h_2 mockApiProvider, h_2 unavailableApiProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.raceApiProvider = raceApiProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.mockApiProvider = mockApiProvider;
    this.unavailableApiProvider = unavailableApiProvider;
  }

  public static ApiModule_ProvideSideToneApiFactory create(ApiModule module,
      h_2 sideToneFeatureProvider, h_2 raceApiProvider,
      h_2 rpcApiProvider, h_2 mockApiProvider,
      h_2 unavailableApiProvider) {
    return new ApiModule_ProvideSideToneApiFactory(module, sideToneFeatureProvider, raceApiProvider, rpcApiProvider, mockApiProvider, unavailableApiProvider);
  }

  // Static entry point called by get(). sideToneFeature may be null and is passed through
  // unchanged, together with all four sources.
  public static SideToneDataSource provideSideToneApi(ApiModule instance, @Nullable Feature sideToneFeature,
      a_2 raceApi, a_2 rpcApi, a_2 mockApi, a_2 unavailableApi) {
    SideToneDataSource source = instance.provideSideToneApi(sideToneFeature, raceApi, rpcApi, mockApi, unavailableApi);
    a.a_2.y(source);
    return source;
  }
}
