/*
 * Supplies the mapper from the model FotaMode to the domain FotaMode by calling MapperModule on
 * each get(), with no inputs besides the module and no instance kept. The same mapper type is one
 * of the four inputs taken by the FOTA settings mapper factory.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.fota.FotaMode;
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
public final class MapperModule_ProvideDomainFotaModeMapperFactory implements Supplier<Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode>> {
  private final MapperModule module;

  private MapperModule_ProvideDomainFotaModeMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode> get() {
    return provideDomainFotaModeMapper(module);
  }

  public static MapperModule_ProvideDomainFotaModeMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideDomainFotaModeMapperFactory(module);
  }

  // Static, so the mapper can be obtained from a module without a factory. A null from the module
  // is turned into an exception rather than returned.
  public static Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode> provideDomainFotaModeMapper(
      MapperModule instance) {
    Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode> mapper = instance.provideDomainFotaModeMapper();
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
