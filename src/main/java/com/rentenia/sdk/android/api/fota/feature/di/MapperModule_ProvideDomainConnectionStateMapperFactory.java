/*
 * Supplies the mapper that converts the devices-package ConnectionState into the FOTA domain
 * ConnectionState, taking it from MapperModule with no other inputs. Nothing is kept between
 * calls: each get() goes through the static provideDomainConnectionStateMapper, which calls the
 * module and rejects a null result.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.devices.interactor.ConnectionState;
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
public final class MapperModule_ProvideDomainConnectionStateMapperFactory implements Supplier<Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState>> {
  private final MapperModule module;

  private MapperModule_ProvideDomainConnectionStateMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState> get() {
    return provideDomainConnectionStateMapper(module);
  }

  public static MapperModule_ProvideDomainConnectionStateMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideDomainConnectionStateMapperFactory(module);
  }

  // Two ConnectionState types meet here: the one imported from the devices interactor package is
  // the input and the fully qualified domain entity is the output.
  public static Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState> provideDomainConnectionStateMapper(
      MapperModule instance) {
    Mapper<ConnectionState, com.rentenia.sdk.android.api.fota.domain.entity.ConnectionState> mapper = instance.provideDomainConnectionStateMapper();
    // Throws when the module returns null, so get() either yields a mapper or fails.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
