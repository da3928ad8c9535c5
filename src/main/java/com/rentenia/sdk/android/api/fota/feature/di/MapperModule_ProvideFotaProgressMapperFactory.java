/*
 * Supplies the mapper that turns a domain FotaStatus into the model FotaProgress, which runs
 * opposite to the mode, target, type, source type and settings mappers. Each get() asks
 * MapperModule again and rejects a null result.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.api.model.fota.FotaProgress;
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
public final class MapperModule_ProvideFotaProgressMapperFactory implements Supplier<Mapper<FotaStatus, FotaProgress>> {
  private final MapperModule module;

  private MapperModule_ProvideFotaProgressMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaStatus, FotaProgress> get() {
    return provideFotaProgressMapper(module);
  }

  public static MapperModule_ProvideFotaProgressMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideFotaProgressMapperFactory(module);
  }

  // Static, so the mapper can be taken from a module without building a factory. A null result
  // throws.
  public static Mapper<FotaStatus, FotaProgress> provideFotaProgressMapper(MapperModule instance) {
    Mapper<FotaStatus, FotaProgress> mapper = instance.provideFotaProgressMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
