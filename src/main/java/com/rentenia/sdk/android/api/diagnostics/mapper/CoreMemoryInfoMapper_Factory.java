/*
 * Supplies CoreMemoryInfoMapper objects, each given a per-task memory mapper taken from the stored
 * supplier when get() runs. create() makes a new factory per call, and the supplier is not read
 * until the first get().
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.TaskMemory;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreMemoryInfoMapper_Factory implements Supplier<CoreMemoryInfoMapper> {
  /**
   * Pairs the domain TaskMemory entity with api.model.diagnostics.TaskMemory. The fully qualified
   * second type avoids a clash with the imported simple name.
   */
  private final Supplier<Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory>> coreTaskMemoryMapperProvider;

  private CoreMemoryInfoMapper_Factory(
      Supplier<Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory>> coreTaskMemoryMapperProvider) {
    this.coreTaskMemoryMapperProvider = coreTaskMemoryMapperProvider;
  }

  @Override
  public CoreMemoryInfoMapper get() {
    return newInstance(coreTaskMemoryMapperProvider.get());
  }

  public static CoreMemoryInfoMapper_Factory create(
      Supplier<Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory>> coreTaskMemoryMapperProvider) {
    return new CoreMemoryInfoMapper_Factory(coreTaskMemoryMapperProvider);
  }

  public static CoreMemoryInfoMapper newInstance(
      Mapper<TaskMemory, com.rentenia.sdk.android.api.model.diagnostics.TaskMemory> coreTaskMemoryMapper) {
    return new CoreMemoryInfoMapper(coreTaskMemoryMapper);
  }
}
