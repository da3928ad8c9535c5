/*
 * Supplies the SpatialAudioApi that ApiModule.provideSpatialAudioApi chooses from a Feature and
 * three candidate implementations: an unavailable, a mock and an RPC variant. get reads the
 * feature right away but turns the three candidate suppliers into Lazy handles with
 * DoubleCheck.lazy, so the module receives handles rather than built objects and decides which of
 * them to resolve. The static provideSpatialAudioApi makes the module call and rejects a null
 * result.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.SpatialAudioApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ApiModule_ProvideSpatialAudioApiFactory implements Supplier {
  private final ApiModule module;

  private final Supplier featureProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier rpcProvider;

  private ApiModule_ProvideSpatialAudioApiFactory(ApiModule module,
      Supplier featureProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier rpcProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public SpatialAudioApi get() {
    // feature may be null here, because provideSpatialAudioApi accepts a null Feature and
    // featureProvider may yield one.
    return provideSpatialAudioApi(module, (Feature) featureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static ApiModule_ProvideSpatialAudioApiFactory create(ApiModule module,
      Supplier featureProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier rpcProvider) {
    return new ApiModule_ProvideSpatialAudioApiFactory(module, featureProvider, unavailableProvider, mockProvider, rpcProvider);
  }

  public static SpatialAudioApi provideSpatialAudioApi(ApiModule instance, @Nullable Feature feature,
      Lazy unavailableProvider, Lazy mockProvider,
      Lazy rpcProvider) {
    SpatialAudioApi spatialAudioApi = instance.provideSpatialAudioApi(feature, unavailableProvider, mockProvider, rpcProvider);
    // Preconditions.checkNotNullFromProvides throws NullPointerException when the module returns
    // null, so get never hands out null.
    Preconditions.checkNotNullFromProvides(spatialAudioApi);
    return spatialAudioApi;
  }
}
