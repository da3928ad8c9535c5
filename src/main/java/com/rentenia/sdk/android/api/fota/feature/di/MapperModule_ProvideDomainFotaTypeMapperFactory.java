/*
 * Supplies the mapper from the model FotaType to the domain FotaType, asking MapperModule for a
 * result on each get() and refusing null.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.fota.FotaType;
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
public final class MapperModule_ProvideDomainFotaTypeMapperFactory implements Supplier<Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType>> {
  // This is the only state, so the module decides whether repeated calls give the same mapper or
  // new ones.
  private final MapperModule module;

  private MapperModule_ProvideDomainFotaTypeMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType> get() {
    return provideDomainFotaTypeMapper(module);
  }

  public static MapperModule_ProvideDomainFotaTypeMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideDomainFotaTypeMapperFactory(module);
  }

  public static Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType> provideDomainFotaTypeMapper(
      MapperModule instance) {
    Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType> mapper = instance.provideDomainFotaTypeMapper();
    // A null from the module fails here. The settings mapper factory, which takes this mapper type
    // as its typeMapperProvider input, therefore never receives null by this path.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
