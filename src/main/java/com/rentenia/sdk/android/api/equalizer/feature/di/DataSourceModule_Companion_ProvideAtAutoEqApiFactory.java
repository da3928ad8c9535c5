/*
 * Supplier of the AT-qualified AutoEqApi. Each get() fetches an IAutoEqDataProvider and a mapper
 * between the public and the domain on/off State, then forwards both to
 * DataSourceModule.Companion.provideAtAutoEqApi. It keeps no module instance and no result, so
 * unscoped suppliers yield new objects on every call.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.equalizer.domain.repository.IAutoEqDataProvider;
import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the AT-qualified AutoEqApi through the static companion method.
 */
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataSourceModule_Companion_ProvideAtAutoEqApiFactory implements Supplier<AutoEqApi> {
  private final Supplier<IAutoEqDataProvider> autoEqDataProvider;

  /**
   * The public State is imported by simple name, so the domain State, which has the same simple
   * name, is written in full.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider;

  private DataSourceModule_Companion_ProvideAtAutoEqApiFactory(
      Supplier<IAutoEqDataProvider> autoEqDataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider) {
    this.autoEqDataProvider = autoEqDataProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public AutoEqApi get() {
    // Both suppliers are read before the companion method runs, so a failing supplier stops the
    // call before any api is built.
    return provideAtAutoEqApi(autoEqDataProvider.get(), stateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideAtAutoEqApiFactory create(
      Supplier<IAutoEqDataProvider> autoEqDataProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State>> stateMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtAutoEqApiFactory(autoEqDataProvider, stateMapperProvider);
  }

  public static AutoEqApi provideAtAutoEqApi(IAutoEqDataProvider autoEqDataProvider,
      Mapper<State, com.rentenia.sdk.android.api.equalizer.domain.entity.State> stateMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(DataSourceModule.Companion.provideAtAutoEqApi(autoEqDataProvider, stateMapper));
  }
}
