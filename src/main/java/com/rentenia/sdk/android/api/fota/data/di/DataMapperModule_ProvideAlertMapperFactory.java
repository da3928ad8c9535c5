package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import alert.AlertEvent;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from AlertEvent to FotaStatus. Every get() calls the module again, so
 * nothing is cached here.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideAlertMapperFactory implements Supplier {
  private final DataMapperModule module;

  private DataMapperModule_ProvideAlertMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<AlertEvent, FotaStatus> get() {
    return provideAlertMapper(module);
  }

  public static DataMapperModule_ProvideAlertMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideAlertMapperFactory(module);
  }

  public static Mapper<AlertEvent, FotaStatus> provideAlertMapper(DataMapperModule module) {
    Mapper<AlertEvent, FotaStatus> mapper = module.provideAlertMapper();
    // A null mapper from the module is caught here rather than reaching consumers.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
