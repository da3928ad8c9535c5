/*
 * Supplies CoreTaskInfoReportMapper objects, which depend on a mapper for single TaskInfo entries,
 * like the report-to-entry split in the pool and models factories. get() pulls that mapper from
 * its supplier each time and passes it to newInstance(), which calls the constructor.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskInfo;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreTaskInfoReportMapper_Factory implements Supplier<CoreTaskInfoReportMapper> {
  /**
   * Pairs the domain TaskInfo with api.model.diagnostics.TaskInfo. Any supplier of this Mapper
   * type is accepted, not only one backed by CoreTaskInfoMapper.
   */
  private final Supplier<Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo>> coreTaskInfoMapperProvider;

  private CoreTaskInfoReportMapper_Factory(
      Supplier<Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo>> coreTaskInfoMapperProvider) {
    this.coreTaskInfoMapperProvider = coreTaskInfoMapperProvider;
  }

  @Override
  public CoreTaskInfoReportMapper get() {
    return newInstance(coreTaskInfoMapperProvider.get());
  }

  public static CoreTaskInfoReportMapper_Factory create(
      Supplier<Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo>> coreTaskInfoMapperProvider) {
    return new CoreTaskInfoReportMapper_Factory(coreTaskInfoMapperProvider);
  }

  public static CoreTaskInfoReportMapper newInstance(
      Mapper<TaskInfo, com.rentenia.sdk.android.api.model.diagnostics.TaskInfo> coreTaskInfoMapper) {
    return new CoreTaskInfoReportMapper(coreTaskInfoMapper);
  }
}
