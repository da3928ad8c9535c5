/*
 * Builds FotaStateMapper from three mappers that each produce FotaStatus: one takes an
 * UpgradeAlert paired with a Boolean, one a FotaErrorEvent and one a ChunkInfo. get() pulls one
 * mapper from each supplier and passes them to the FotaStateMapper constructor through
 * newInstance(). The factory holds no state beyond the three suppliers.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper;

import di.core.Supplier;

import kotlin.Pair;
import com.qualcomm.qti.gaiaclient.core.upgrade.UpgradeAlert;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaStatus;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import upload.options.FotaErrorEvent;
import upload.options.ChunkInfo;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FotaStateMapper_Factory implements Supplier<FotaStateMapper> {
  /**
   * The three suppliers are passed on by position. Their generic types differ, so swapping two of
   * them is a compile error rather than a silent mix-up.
   */
  private final Supplier<Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus>> alertMapperProvider;

  private final Supplier<Mapper<FotaErrorEvent, FotaStatus>> errorMapperProvider;

  private final Supplier<Mapper<ChunkInfo, FotaStatus>> progressMapperProvider;

  private FotaStateMapper_Factory(Supplier<Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus>> alertMapperProvider,
      Supplier<Mapper<FotaErrorEvent, FotaStatus>> errorMapperProvider,
      Supplier<Mapper<ChunkInfo, FotaStatus>> progressMapperProvider) {
    this.alertMapperProvider = alertMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.progressMapperProvider = progressMapperProvider;
  }

  @Override
  public FotaStateMapper get() {
    // Unlike the module factories, this has no null check. A constructor cannot return null, but
    // null mappers from the suppliers are handed to FotaStateMapper unchecked.
    return newInstance(alertMapperProvider.get(), errorMapperProvider.get(), progressMapperProvider.get());
  }

  /**
   * create() stores the suppliers only. No mapper is obtained until get() runs.
   */
  public static FotaStateMapper_Factory create(
      Supplier<Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus>> alertMapperProvider,
      Supplier<Mapper<FotaErrorEvent, FotaStatus>> errorMapperProvider,
      Supplier<Mapper<ChunkInfo, FotaStatus>> progressMapperProvider) {
    return new FotaStateMapper_Factory(alertMapperProvider, errorMapperProvider, progressMapperProvider);
  }

  public static FotaStateMapper newInstance(Mapper<Pair<UpgradeAlert, Boolean>, FotaStatus> alertMapper,
      Mapper<FotaErrorEvent, FotaStatus> errorMapper, Mapper<ChunkInfo, FotaStatus> progressMapper) {
    return new FotaStateMapper(alertMapper, errorMapper, progressMapper);
  }
}
