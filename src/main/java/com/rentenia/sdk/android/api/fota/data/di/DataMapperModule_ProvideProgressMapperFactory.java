/*
 * Supplies the mapper that converts a ChunkInfo into a FotaStatus. get() forwards to the static
 * provideProgressMapper, which calls DataMapperModule.provideProgressMapper and null-checks the
 * result. Nothing is cached, so each get() asks the module again.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import upload.options.ChunkInfo;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideProgressMapperFactory implements Supplier {
  private final DataMapperModule module;

  private DataMapperModule_ProvideProgressMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<ChunkInfo, FotaStatus> get() {
    return provideProgressMapper(module);
  }

  /**
   * Only the module is needed, because the progress mapper has no inputs.
   */
  public static DataMapperModule_ProvideProgressMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideProgressMapperFactory(module);
  }

  public static Mapper<ChunkInfo, FotaStatus> provideProgressMapper(DataMapperModule module) {
    Mapper<ChunkInfo, FotaStatus> mapper = module.provideProgressMapper();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
