/*
 * Supplies CorePoolInfoReportMapper objects built from two mappers, one for pool types and one for
 * single pool info entries. get() reads the pool-type supplier first and the pool-info supplier
 * second, matching the constructor's parameter order. newInstance() accepts mappers that are
 * already built, for direct construction.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolInfo;
import com.rentenia.sdk.android.api.diagnostics.domain.entity.PoolType;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorePoolInfoReportMapper_Factory implements Supplier<CorePoolInfoReportMapper> {
  /**
   * Pairs the domain PoolType with api.model.diagnostics.PoolType. Any supplier of this Mapper
   * type is accepted; nothing here binds it to a particular implementation.
   */
  private final Supplier<Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType>> corePoolTypeMapperProvider;

  private final Supplier<Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo>> corePoolInfoMapperProvider;

  /**
   * Both suppliers are stored, not called, so a supplier that fails shows up only on the first
   * get().
   */
  private CorePoolInfoReportMapper_Factory(
      Supplier<Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType>> corePoolTypeMapperProvider,
      Supplier<Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo>> corePoolInfoMapperProvider) {
    this.corePoolTypeMapperProvider = corePoolTypeMapperProvider;
    this.corePoolInfoMapperProvider = corePoolInfoMapperProvider;
  }

  @Override
  public CorePoolInfoReportMapper get() {
    return newInstance(corePoolTypeMapperProvider.get(), corePoolInfoMapperProvider.get());
  }

  public static CorePoolInfoReportMapper_Factory create(
      Supplier<Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType>> corePoolTypeMapperProvider,
      Supplier<Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo>> corePoolInfoMapperProvider) {
    return new CorePoolInfoReportMapper_Factory(corePoolTypeMapperProvider, corePoolInfoMapperProvider);
  }

  public static CorePoolInfoReportMapper newInstance(
      Mapper<PoolType, com.rentenia.sdk.android.api.model.diagnostics.PoolType> corePoolTypeMapper,
      Mapper<PoolInfo, com.rentenia.sdk.android.api.model.diagnostics.PoolInfo> corePoolInfoMapper) {
    return new CorePoolInfoReportMapper(corePoolTypeMapper, corePoolInfoMapper);
  }
}
