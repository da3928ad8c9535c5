/*
 * Wraps DataMapperModule.provideAlertMapper behind the Supplier interface. get() delegates to the
 * static provideAlertMapper, which calls the module and null-checks the result.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import kotlin.Pair;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the mapper from an upgrade alert (with its raised flag) to FotaStatus. Every get() calls the module again, so
 * nothing is cached here.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvideAlertMapperFactory implements Supplier {
  /**
   * This is the only dependency, since the alert mapper takes no other bindings as input.
   */
  private final DataMapperModule module;

  private DataMapperModule_ProvideAlertMapperFactory(DataMapperModule module) {
    this.module = module;
  }

  @Override
  public Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus> get() {
    return provideAlertMapper(module);
  }

  public static DataMapperModule_ProvideAlertMapperFactory create(DataMapperModule module) {
    return new DataMapperModule_ProvideAlertMapperFactory(module);
  }

  /**
   * This static entry lets other generated code use the binding without creating a factory
   * instance.
   */
  public static Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus> provideAlertMapper(DataMapperModule module) {
    Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus> mapper = module.provideAlertMapper();
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // mapper.
    Preconditions.checkNotNull(mapper);
    return mapper;
  }
}
