/*
 * On each get(), reads the type, target and mode mappers from their three suppliers in that order.
 * It passes them with the module to provideFotaSettingsMapper, which asks the module to assemble
 * the settings mapper and rejects a null result. All three suppliers are read on every call, and
 * this factory keeps no composite mapper of its own.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaMode;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget;
import com.rentenia.sdk.android.api.fota.domain.entity.FotaType;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from the domain FotaSettings to the Lorvevel SDK FotaSettings. It is composed
 * from the type, target and mode mappers.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideFotaSettingsMapperFactory implements Supplier {
  /**
   * The module performs the composition; the three suppliers below only provide its inputs.
   */
  private final DataMapperModule module;

  private final Supplier typeMapperProvider;

  private final Supplier targetMapperProvider;

  private final Supplier modeMapperProvider;

  private DataMapperModule_ProvideFotaSettingsMapperFactory(DataMapperModule module,
      Supplier typeMapperProvider,
      Supplier targetMapperProvider,
      Supplier modeMapperProvider) {
    this.module = module;
    this.typeMapperProvider = typeMapperProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.modeMapperProvider = modeMapperProvider;
  }

  @Override
  public Mapper<FotaSettings, com.lorvevel.sdk.api.ota.FotaSettings> get() {
    // The raw Mapper casts check only the outer type, so a supplier wired to a mapper for the
    // wrong enum is not caught here.
    return provideFotaSettingsMapper(module, (Mapper) typeMapperProvider.get(), (Mapper) targetMapperProvider.get(),
        (Mapper) modeMapperProvider.get());
  }

  public static DataMapperModule_ProvideFotaSettingsMapperFactory create(DataMapperModule module,
      Supplier typeMapperProvider,
      Supplier targetMapperProvider,
      Supplier modeMapperProvider) {
    return new DataMapperModule_ProvideFotaSettingsMapperFactory(module, typeMapperProvider, targetMapperProvider, modeMapperProvider);
  }

  /**
   * The domain FotaSettings is built from FotaType, FotaTarget and FotaMode. Each parameter maps
   * one of these to the matching nested enum of the ota package's FotaSettings.
   */
  public static Mapper<FotaSettings, com.lorvevel.sdk.api.ota.FotaSettings> provideFotaSettingsMapper(
      DataMapperModule module,
      Mapper<FotaType, com.lorvevel.sdk.api.ota.FotaSettings.FotaTypeEnum> typeMapper,
      Mapper<FotaTarget, com.lorvevel.sdk.api.ota.FotaSettings.FotaTargetEnum> targetMapper,
      Mapper<FotaMode, com.lorvevel.sdk.api.ota.FotaSettings.FotaModeEnum> modeMapper) {
    Mapper<FotaSettings, com.lorvevel.sdk.api.ota.FotaSettings> settingsMapper = module.provideFotaSettingsMapper(typeMapper,
        targetMapper, modeMapper);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(settingsMapper);
    return settingsMapper;
  }
}
