/*
 * Bridges DataMapperModule.provideFotaModeMapper to the Supplier interface. get() and the static
 * provideFotaModeMapper both end in one module call followed by a null check.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.lorvevel.sdk.api.ota.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from the domain FotaMode to the Lorvevel SDK FotaModeEnum. Every get() calls
 * the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideFotaModeMapperFactory implements Supplier {
  /**
   * This is the sole dependency, since the mode mapper is built from no other bindings.
   */
  private final DataMapperModule module;

  private DataMapperModule_ProvideFotaModeMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaMode, FotaSettings.FotaModeEnum> get() {
    return provideFotaModeMapper(module);
  }

  /**
   * Each create() call returns a new factory bound to the given module; unlike the holder-based
   * mapper factories, no shared instance is kept.
   */
  public static DataMapperModule_ProvideFotaModeMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideFotaModeMapperFactory(module);
  }

  public static Mapper<FotaMode, FotaSettings.FotaModeEnum> provideFotaModeMapper(
      DataMapperModule module) {
    Mapper<FotaMode, FotaSettings.FotaModeEnum> mapper = module.provideFotaModeMapper();
    // Fails with NullPointerException when the module returns null, rather than handing null to
    // the injected consumer.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
