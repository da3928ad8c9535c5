/*
 * Supplies the mapper that turns a FotaErrorEvent into a FotaStatus by sending each get() to the
 * static provideErrorMapper, which calls DataMapperModule.provideErrorMapper. No result is cached,
 * so each call asks the module again.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import upload.options.FotaErrorEvent;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideErrorMapperFactory implements Supplier {
  private final DataMapperModule module;

  private DataMapperModule_ProvideErrorMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<FotaErrorEvent, FotaStatus> get() {
    return provideErrorMapper(module);
  }

  /**
   * Only the module is needed, because the error mapper has no inputs.
   */
  public static DataMapperModule_ProvideErrorMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideErrorMapperFactory(module);
  }

  public static Mapper<FotaErrorEvent, FotaStatus> provideErrorMapper(DataMapperModule module) {
    Mapper<FotaErrorEvent, FotaStatus> mapper = module.provideErrorMapper();
    // A null result from the module raises NullPointerException here instead of being passed on to
    // the consumer.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
