/*
 * Supplies the mapper from the model FotaTarget to the domain FotaTarget by delegating to
 * MapperModule. It needs no inputs besides the module, keeps no instance, and checks on every
 * get() that the module did not return null.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.fota.FotaTarget;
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
public final class MapperModule_ProvideDomainFotaTargetMapperFactory implements Supplier<Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget>> {
  private final MapperModule module;

  private MapperModule_ProvideDomainFotaTargetMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget> get() {
    return provideDomainFotaTargetMapper(module);
  }

  public static MapperModule_ProvideDomainFotaTargetMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideDomainFotaTargetMapperFactory(module);
  }

  // This mapper type is the one the FotaSettings mapper factory takes as its targetMapperProvider
  // input. The static form lets that value be taken from a module directly.
  public static Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget> provideDomainFotaTargetMapper(
      MapperModule instance) {
    Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget> mapper = instance.provideDomainFotaTargetMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
