/*
 * Supplies CoreTaskInfoMapper objects, each built with a state mapper fetched from the supplier on
 * every get() call. create() returns a new factory each time, and the supplier is only stored
 * until get() needs it.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreTaskInfoMapper_Factory implements Supplier<CoreTaskInfoMapper> {
  /**
   * Pairs the domain State entity with api.model.diagnostics.State. The qualified name separates
   * the two classes that share a simple name.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State>> coreStateMapperProvider;

  private CoreTaskInfoMapper_Factory(
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State>> coreStateMapperProvider) {
    this.coreStateMapperProvider = coreStateMapperProvider;
  }

  @Override
  public CoreTaskInfoMapper get() {
    return newInstance(coreStateMapperProvider.get());
  }

  public static CoreTaskInfoMapper_Factory create(
      Supplier<Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State>> coreStateMapperProvider) {
    return new CoreTaskInfoMapper_Factory(coreStateMapperProvider);
  }

  public static CoreTaskInfoMapper newInstance(
      Mapper<State, com.rentenia.sdk.android.api.model.diagnostics.State> coreStateMapper) {
    return new CoreTaskInfoMapper(coreStateMapper);
  }
}
