/*
 * Supplies the mapper from the domain LastFOTAStatus to the model LastFOTAStatus by calling
 * MapperModule on each get() and rejecting null. Its type matches the lastFotaStatusMapperProvider
 * input of the CheckStatusApi factory.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.LastFOTAStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapperModule_ProvideLastFotaStatusMapperFactory implements Supplier<Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus>> {
  private final MapperModule module;

  private MapperModule_ProvideLastFotaStatusMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus> get() {
    return provideLastFotaStatusMapper(module);
  }

  public static MapperModule_ProvideLastFotaStatusMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideLastFotaStatusMapperFactory(module);
  }

  // The imported LastFOTAStatus is the domain entity and the input, and the fully qualified model
  // type is the output, so the two should not be swapped when reading this signature.
  public static Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus> provideLastFotaStatusMapper(
      MapperModule instance) {
    Mapper<LastFOTAStatus, com.rentenia.sdk.android.api.model.fota.LastFOTAStatus> mapper = instance.provideLastFotaStatusMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
