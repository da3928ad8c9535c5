/*
 * Supplies the single-side-mode API group bound under the MOCK qualifier by passing a
 * single-side-mode data provider and a state mapper to
 * DataSourceModule.provideMockSingleSideModeDataSource. Each get() call queries both suppliers,
 * casts their results and delegates through the static method, which fails on a null group;
 * nothing is cached here.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.ui.domain.repository.SingleSideModeDataProvider;
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The MOCK qualifier separates this SingleSideModeApiGroup binding from others of the same type.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
@DaggerGenerated
public final class DataSourceModule_ProvideMockSingleSideModeDataSourceFactory implements Supplier {
  private final DataSourceModule module;

  private final Supplier dataProvider;

  /**
   * Yields the mapper pairing the model State with the domain-entity State; get() casts it to a
   * raw Mapper.
   */
  private final Supplier stateMapperProvider;

  private DataSourceModule_ProvideMockSingleSideModeDataSourceFactory(
      DataSourceModule module,
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public SingleSideModeApiGroup get() {
    return provideMockSingleSideModeDataSource(
        module, (SingleSideModeDataProvider) dataProvider.get(), (Mapper) stateMapperProvider.get());
  }

  public static DataSourceModule_ProvideMockSingleSideModeDataSourceFactory create(
      DataSourceModule module,
      Supplier dataProvider,
      Supplier stateMapperProvider) {
    return new DataSourceModule_ProvideMockSingleSideModeDataSourceFactory(
        module, dataProvider, stateMapperProvider);
  }

  public static SingleSideModeApiGroup provideMockSingleSideModeDataSource(
      DataSourceModule module,
      SingleSideModeDataProvider singleSideModeDataProvider,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper) {
    SingleSideModeApiGroup group =
        module.provideMockSingleSideModeDataSource(singleSideModeDataProvider, stateMapper);
    // Throws NullPointerException here if the module method returned null.
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}
