/*
 * Supplies the SingleSideModeApiGroup bound under the UNAVAILABLE qualifier. It resolves a
 * SingleSideModeDataProvider and a State mapper and passes them to
 * DataSourceModule.provideUnavailableSingleSideModeDataSource. The factory keeps the suppliers
 * unresolved until get(), and the static method rejects a null result.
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
 * Same type as the AT-qualified single side mode binding, told apart only by the UNAVAILABLE
 * qualifier recorded here. Changing this string changes which requests Dagger matches to this
 * binding.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideUnavailableSingleSideModeDataSourceFactory implements Supplier<SingleSideModeApiGroup> {
  private final DataSourceModule module;

  private final Supplier<SingleSideModeDataProvider> dataProvider;

  /**
   * Per its type arguments, this mapper converts the api.model.common State into the domain entity
   * State.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider;

  private DataSourceModule_ProvideUnavailableSingleSideModeDataSourceFactory(DataSourceModule module,
      Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public SingleSideModeApiGroup get() {
    // Both suppliers are resolved again on every call, the data provider first. Nothing is cached
    // here.
    return provideUnavailableSingleSideModeDataSource(module, dataProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_ProvideUnavailableSingleSideModeDataSourceFactory create(
      DataSourceModule module, Supplier<SingleSideModeDataProvider> dataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> stateMapperProvider) {
    return new DataSourceModule_ProvideUnavailableSingleSideModeDataSourceFactory(module, dataProvider, stateMapperProvider);
  }

  public static SingleSideModeApiGroup provideUnavailableSingleSideModeDataSource(
      DataSourceModule instance, SingleSideModeDataProvider dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> stateMapper) {
    SingleSideModeApiGroup singleSideModeApiGroup = instance.provideUnavailableSingleSideModeDataSource(dataProvider, stateMapper);
    // A null group from the module throws NullPointerException here, so get() never returns null.
    Preconditions.checkNotNull(singleSideModeApiGroup);
    return singleSideModeApiGroup;
  }
}
