/*
 * Exposes DataMapperModule.provideFotaTypeMapper as a Supplier. get() forwards to the static
 * provideFotaTypeMapper, which makes one module call and null-checks the result.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.lorvevel.sdk.api.ota.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from the domain FotaType to the Lorvevel SDK FotaTypeEnum. Every get() calls
 * the module again, so nothing is cached here.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideFotaTypeMapperFactory implements Supplier {
  /**
   * Only the module is held, because the type mapper has no further inputs.
   */
  private final DataMapperModule module;

  private DataMapperModule_ProvideFotaTypeMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaType, FotaSettings.FotaTypeEnum> get() {
    return provideFotaTypeMapper(module);
  }

  public static DataMapperModule_ProvideFotaTypeMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideFotaTypeMapperFactory(module);
  }

  /**
   * This static path serves callers that already hold the module, with the same null check as
   * get().
   */
  public static Mapper<FotaType, FotaSettings.FotaTypeEnum> provideFotaTypeMapper(
      DataMapperModule module) {
    Mapper<FotaType, FotaSettings.FotaTypeEnum> mapper = module.provideFotaTypeMapper();
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
