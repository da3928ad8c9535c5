/*
 * Supplies a SingleSideModeApiGroup for the AT qualifier. It resolves a SingleSideModeDataProvider
 * and a State mapper and passes them to DataSourceModule.provideSingleSideModeDataSource. The
 * suppliers stay unresolved from create until get(), and the static
 * provideSingleSideModeDataSource rejects a null result.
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

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class DataSourceModule_ProvideSingleSideModeDataSourceFactory implements Supplier<SingleSideModeApiGroup> {
  private final DataSourceModule module;

  private final Supplier<SingleSideModeDataProvider> dataProvider;

  /**
   * Per its type arguments, this mapper converts the api.model.common State into the domain entity
   * State.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider;

  /**
   * The constructor is private, so instances come from create, which passes its three arguments
   * through unchanged.
   */
  private DataSourceModule_ProvideSingleSideModeDataSourceFactory(DataSourceModule module,
      Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public SingleSideModeApiGroup get() {
    // Both suppliers are resolved again on each call, the data provider before the mapper. Nothing
    // is cached in this factory.
    return provideSingleSideModeDataSource(module, dataProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_ProvideSingleSideModeDataSourceFactory create(DataSourceModule module,
      Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    return new DataSourceModule_ProvideSingleSideModeDataSourceFactory(module, dataProvider, stateMapperProvider);
  }

  public static SingleSideModeApiGroup provideSingleSideModeDataSource(DataSourceModule instance,
      SingleSideModeDataProvider dataProvider, Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper) {
    SingleSideModeApiGroup singleSideModeApiGroup = instance.provideSingleSideModeDataSource(dataProvider, stateMapper);
    // A null group from the module throws NullPointerException here, so get() never returns null.
    Preconditions.checkNotNull(singleSideModeApiGroup);
    return singleSideModeApiGroup;
  }
}
