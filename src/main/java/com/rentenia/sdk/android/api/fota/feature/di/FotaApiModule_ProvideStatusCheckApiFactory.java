/*
 * Hands FotaApiModule the three inputs it needs to build a CheckStatusApi and returns the result
 * after a non-null check. create() stores the suppliers and get() resolves them. The static
 * provideStatusCheckApi makes the module call and runs the check, so it can also be called
 * directly with ready values.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus;
import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies the CheckStatusApi from the status-check Feature, the Lorvevel provider and the
 * last-status mapper. No instance is kept here, so each get() calls the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideStatusCheckApiFactory implements Supplier<CheckStatusApi> {
  private final FotaApiModule module;

  // The Feature this supplier yields may be null. provideStatusCheckApi accepts it as @Nullable
  // and passes it to the module unchanged.
  private final Supplier<Feature> statusCheckFeatureProvider;

  private final Supplier lorvevelProvider;

  // Two types share the simple name LastFOTAStatus: the imported domain entity is the mapper's
  // input and the fully qualified model type is its output.
  private final Supplier<Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>> lastFotaStatusMapperProvider;

  private FotaApiModule_ProvideStatusCheckApiFactory(FotaApiModule module,
      Supplier<Feature> statusCheckFeatureProvider, Supplier lorvevelProvider,
      Supplier<Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>> lastFotaStatusMapperProvider) {
    this.module = module;
    this.statusCheckFeatureProvider = statusCheckFeatureProvider;
    this.lorvevelProvider = lorvevelProvider;
    this.lastFotaStatusMapperProvider = lastFotaStatusMapperProvider;
  }

  @Override
  public CheckStatusApi get() {
    // The feature and the mapper are resolved on every call. The Lorvevel supplier is only wrapped
    // and is not called here.
    return provideStatusCheckApi(module, statusCheckFeatureProvider.get(), DoubleCheck.lazy(lorvevelProvider), lastFotaStatusMapperProvider.get());
  }

  public static FotaApiModule_ProvideStatusCheckApiFactory create(FotaApiModule module,
      Supplier<Feature> statusCheckFeatureProvider, Supplier lorvevelProvider,
      Supplier<Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>> lastFotaStatusMapperProvider) {
    // No argument is checked here, so a null feature or mapper supplier fails only when get()
    // calls it.
    return new FotaApiModule_ProvideStatusCheckApiFactory(module, statusCheckFeatureProvider, lorvevelProvider, lastFotaStatusMapperProvider);
  }

  public static CheckStatusApi provideStatusCheckApi(FotaApiModule instance,
      @Nullable Feature statusCheckFeature, Lazy lorvevelProvider,
      Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus> lastFotaStatusMapper) {
    CheckStatusApi api = instance.provideStatusCheckApi(statusCheckFeature, lorvevelProvider, lastFotaStatusMapper);
    // Throws if the module returned null, even though the feature argument itself may be null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
