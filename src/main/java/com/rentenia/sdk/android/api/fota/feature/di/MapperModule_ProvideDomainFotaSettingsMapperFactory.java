/*
 * Builds the mapper from the model FotaSettings to the domain FotaSettings out of four smaller
 * mappers, one each for type, target, mode and source type. create() keeps the five inputs. Every
 * get() resolves all four mapper suppliers in that order and passes them, with the module, to
 * provideDomainFotaSettingsMapper, which asks the module to combine them and rejects a null
 * result. The input mapper types match those supplied by the FotaType, FotaTarget, FotaMode and
 * SourceType mapper factories in this package.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.fota.FotaMode;
import com.rentenia.sdk.android.api.model.fota.FotaSettings;
import com.rentenia.sdk.android.api.model.fota.FotaTarget;
import com.rentenia.sdk.android.api.model.fota.FotaType;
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
public final class MapperModule_ProvideDomainFotaSettingsMapperFactory implements Supplier<Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings>> {
  private final MapperModule module;

  // Each of the four mapper suppliers maps a model type to the domain type of the same simple
  // name. The imports name the model side and the fully qualified names name the domain side.
  private final Supplier<Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType>> typeMapperProvider;

  private final Supplier<Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget>> targetMapperProvider;

  private final Supplier<Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode>> modeMapperProvider;

  private final Supplier<Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType>> sourceTypeMapperProvider;

  private MapperModule_ProvideDomainFotaSettingsMapperFactory(MapperModule module,
      Supplier<Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType>> typeMapperProvider,
      Supplier<Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget>> targetMapperProvider,
      Supplier<Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode>> modeMapperProvider,
      Supplier<Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType>> sourceTypeMapperProvider) {
    this.module = module;
    this.typeMapperProvider = typeMapperProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.modeMapperProvider = modeMapperProvider;
    this.sourceTypeMapperProvider = sourceTypeMapperProvider;
  }

  @Override
  public Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings> get() {
    // Nothing is kept here, so each get() calls all four suppliers and the module once; three
    // calls to get() mean twelve supplier calls and three module calls.
    return provideDomainFotaSettingsMapper(module, typeMapperProvider.get(), targetMapperProvider.get(), modeMapperProvider.get(), sourceTypeMapperProvider.get());
  }

  public static MapperModule_ProvideDomainFotaSettingsMapperFactory create(MapperModule module,
      Supplier<Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType>> typeMapperProvider,
      Supplier<Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget>> targetMapperProvider,
      Supplier<Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode>> modeMapperProvider,
      Supplier<Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType>> sourceTypeMapperProvider) {
    return new MapperModule_ProvideDomainFotaSettingsMapperFactory(module, typeMapperProvider, targetMapperProvider, modeMapperProvider, sourceTypeMapperProvider);
  }

  public static Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings> provideDomainFotaSettingsMapper(
      MapperModule instance,
      Mapper<FotaType, com.rentenia.sdk.android.api.fota.domain.entity.FotaType> typeMapper,
      Mapper<FotaTarget, com.rentenia.sdk.android.api.fota.domain.entity.FotaTarget> targetMapper,
      Mapper<FotaMode, com.rentenia.sdk.android.api.fota.domain.entity.FotaMode> modeMapper,
      Mapper<SourceType, com.rentenia.sdk.android.api.fota.domain.entity.SourceType> sourceTypeMapper) {
    // The argument order here (type, target, mode, source type) must match the module method's
    // parameters. Because the four are distinct Mapper types, a swapped order would not compile.
    Mapper<FotaSettings, com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings> settingsMapper = instance.provideDomainFotaSettingsMapper(typeMapper, targetMapper, modeMapper, sourceTypeMapper);
    // Throws if the module returns null instead of a combined mapper.
    Preconditions.checkNotNullFromProvides(settingsMapper);
    return settingsMapper;
  }
}
