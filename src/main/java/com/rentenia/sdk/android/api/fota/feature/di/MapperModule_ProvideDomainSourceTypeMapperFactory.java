/*
 * Supplies the mapper from the model SourceType to the domain SourceType, with the same shape as
 * the other single-mapper factories here: the module is the only input, get() forwards to the
 * static method, and that method rejects a null result.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.fota.SourceType;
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
public final class MapperModule_ProvideDomainSourceTypeMapperFactory implements Supplier<Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType>> {
  private final MapperModule module;

  private MapperModule_ProvideDomainSourceTypeMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType> get() {
    return provideDomainSourceTypeMapper(module);
  }

  // The module is not checked here, so a null module fails only when get() calls the mapper method
  // on it.
  public static MapperModule_ProvideDomainSourceTypeMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideDomainSourceTypeMapperFactory(module);
  }

  public static Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType> provideDomainSourceTypeMapper(
      MapperModule instance) {
    Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType> mapper = instance.provideDomainSourceTypeMapper();
    // A null mapper throws here instead of being passed on to the settings mapper that takes this
    // type.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
