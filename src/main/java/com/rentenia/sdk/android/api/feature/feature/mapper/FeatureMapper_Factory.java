/*
 * Creates a FeatureMapper around a state mapper read from the held supplier on each get(). Nothing
 * is cached here, so every call yields a new FeatureMapper.
 */
package com.rentenia.sdk.android.api.feature.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.domain.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeatureMapper_Factory implements Supplier {
  private final Supplier stateMapperProvider;

  private FeatureMapper_Factory(
      Supplier stateMapperProvider) {
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public FeatureMapper get() {
    // The cast to raw Mapper checks only the outer type; the two State type arguments are not
    // checked at this point.
    return newInstance((Mapper) stateMapperProvider.get());
  }

  public static FeatureMapper_Factory create(Supplier stateMapperProvider) {
    return new FeatureMapper_Factory(stateMapperProvider);
  }

  public static FeatureMapper newInstance(Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper) {
    return new FeatureMapper(stateMapper);
  }
}
