/*
 * Builds SingleSideModeDataSource objects from a SingleSideModeDataProvider and a State mapper,
 * each behind a Supplier. create only stores the two suppliers. get() resolves both, the provider
 * first, and passes them to newInstance, so each get() returns a new data source.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleSideModeDataSource_Factory implements Supplier<SingleSideModeDataSource> {
  private final Supplier<SingleSideModeDataProvider> dataProvider;

  /**
   * Mapper with the model State first and the domain-entity State second.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider;

  private SingleSideModeDataSource_Factory(
      Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public SingleSideModeDataSource get() {
    return newInstance(dataProvider.get(), stateMapperProvider.get());
  }

  public static SingleSideModeDataSource_Factory create(
      Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    return new SingleSideModeDataSource_Factory(dataProvider, stateMapperProvider);
  }

  /**
   * Lets callers with ready values build the data source directly, skipping both suppliers.
   */
  public static SingleSideModeDataSource newInstance(SingleSideModeDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper) {
    return new SingleSideModeDataSource(dataProvider, stateMapper);
  }
}
