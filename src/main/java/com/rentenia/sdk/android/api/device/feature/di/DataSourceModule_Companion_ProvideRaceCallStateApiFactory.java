/*
 * Builds a CallStateApi for the CUSTOMRACE qualifier in ApiScope. It takes a call-state data
 * provider and a call-state mapper from two suppliers and hands both to
 * DataSourceModule.Companion.provideRaceCallStateApi. create only stores the suppliers. Each later
 * get() resolves them again and builds through the static provide method, which rejects a null
 * result.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.api.CallStateApi;
import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateDataProvider;
import com.rentenia.sdk.android.api.device.domain.entity.CallState;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope and qualifier appear here only as string metadata. The class keeps no instance of its own,
 * so every get() call reaches the module method again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRaceCallStateApiFactory implements Supplier<CallStateApi> {
  private final Supplier<ICallStateDataProvider> dataProvider;

  /**
   * The first type argument is the domain CallState entity and the second is the model.device
   * CallState. The second is written in full because the import already claims the simple name.
   */
  private final Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider;

  private DataSourceModule_Companion_ProvideRaceCallStateApiFactory(
      Supplier<ICallStateDataProvider> dataProvider,
      Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.callStateMapperProvider = callStateMapperProvider;
  }

  @Override
  public CallStateApi get() {
    // Java evaluates arguments left to right, so the data provider supplier is asked before the
    // mapper supplier on every call.
    return provideRaceCallStateApi(dataProvider.get(), callStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRaceCallStateApiFactory create(
      Supplier<ICallStateDataProvider> dataProvider,
      Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider) {
    return new DataSourceModule_Companion_ProvideRaceCallStateApiFactory(dataProvider, callStateMapperProvider);
  }

  public static CallStateApi provideRaceCallStateApi(ICallStateDataProvider dataProvider,
      Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState> callStateMapper) {
    CallStateApi api = DataSourceModule.Companion.provideRaceCallStateApi(dataProvider, callStateMapper);
    // A null from the module method ends here with a NullPointerException, so get() never hands
    // out a null CallStateApi.
    Preconditions.checkNotNull(api);
    return api;
  }
}
