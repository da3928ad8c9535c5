/*
 * Exposes DataMapperModule.provideFotaTargetMapper as a Supplier. get() forwards to the static
 * provideFotaTargetMapper, which calls the module once and null-checks the mapper.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.lorvevel.sdk.api.ota.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from the domain FotaTarget to the Lorvevel SDK FotaTargetEnum. Every get()
 * calls the module again, so nothing is cached here.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideFotaTargetMapperFactory implements Supplier {
  /**
   * This is the sole dependency: the target mapper needs no other bindings, so create() takes only
   * this module.
   */
  private final DataMapperModule module;

  private DataMapperModule_ProvideFotaTargetMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaTarget, FotaSettings.FotaTargetEnum> get() {
    return provideFotaTargetMapper(module);
  }

  public static DataMapperModule_ProvideFotaTargetMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideFotaTargetMapperFactory(module);
  }

  /**
   * This static path serves callers that already hold the module, and it applies the same null
   * check as get().
   */
  public static Mapper<FotaTarget, FotaSettings.FotaTargetEnum> provideFotaTargetMapper(
      DataMapperModule module) {
    Mapper<FotaTarget, FotaSettings.FotaTargetEnum> mapper = module.provideFotaTargetMapper();
    // Throws NullPointerException when the module yields null.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
