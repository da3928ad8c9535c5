/*
 * Supplies FotaApiInternal from FotaApiModule.provideFotaApi. get() resolves the optional Feature
 * and the settings and progress mappers immediately. The FOTA provider is passed only as a Lazy,
 * so this method never requests that provider's value. The static provideFotaApi forwards all four
 * values and rejects a null result.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.fota.FotaProgress;
import com.rentenia.sdk.android.api.model.fota.FotaSettings;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.DoubleCheck;
import di.core.Supplier;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideFotaApiFactory implements Supplier<FotaApiInternal> {
  private final FotaApiModule module;

  private final Supplier<Feature> fotaFeatureProvider;

  // Maps between the public model FotaSettings and the domain FotaSettings; the domain type is
  // written out in full because the simple names clash.
  private final Supplier<Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings>> fotaSettingsMapperProvider;

  // Maps domain FotaStatus values to the public FotaProgress model.
  private final Supplier<Mapper<FotaStatus, FotaProgress>> fotaProgressMapperProvider;

  // Raw Supplier whose element type is not named here; it reaches the module only inside a Lazy.
  private final Supplier fotaProvider;

  private FotaApiModule_ProvideFotaApiFactory(FotaApiModule module,
      Supplier<Feature> fotaFeatureProvider,
      Supplier<Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings>> fotaSettingsMapperProvider,
      Supplier<Mapper<FotaStatus, FotaProgress>> fotaProgressMapperProvider,
      Supplier fotaProvider) {
    this.module = module;
    this.fotaFeatureProvider = fotaFeatureProvider;
    this.fotaSettingsMapperProvider = fotaSettingsMapperProvider;
    this.fotaProgressMapperProvider = fotaProgressMapperProvider;
    this.fotaProvider = fotaProvider;
  }

  @Override
  public FotaApiInternal get() {
    // fotaFeatureProvider may yield null. DoubleCheck.lazy only wraps fotaProvider, so building
    // the internal api does not resolve the chipset-level provider or its dependencies here.
    return provideFotaApi(module, fotaFeatureProvider.get(), fotaSettingsMapperProvider.get(), fotaProgressMapperProvider.get(), DoubleCheck.lazy(fotaProvider));
  }

  public static FotaApiModule_ProvideFotaApiFactory create(FotaApiModule module,
      Supplier<Feature> fotaFeatureProvider,
      Supplier<Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings>> fotaSettingsMapperProvider,
      Supplier<Mapper<FotaStatus, FotaProgress>> fotaProgressMapperProvider,
      Supplier fotaProvider) {
    return new FotaApiModule_ProvideFotaApiFactory(module, fotaFeatureProvider, fotaSettingsMapperProvider, fotaProgressMapperProvider, fotaProvider);
  }

  // fotaFeature may be null and is forwarded as it is; the module receives the provider only as a
  // Lazy.
  public static FotaApiInternal provideFotaApi(FotaApiModule instance,
      @Nullable Feature fotaFeature,
      Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings> fotaSettingsMapper,
      Mapper<FotaStatus, FotaProgress> fotaProgressMapper,
      Lazy fota) {
    FotaApiInternal fotaApi = instance.provideFotaApi(fotaFeature, fotaSettingsMapper, fotaProgressMapper, fota);
    // Throws NullPointerException if the module returns null, so callers of get never receive a
    // null api.
    Preconditions.checkNotNullFromProvides(fotaApi);
    return fotaApi;
  }
}
