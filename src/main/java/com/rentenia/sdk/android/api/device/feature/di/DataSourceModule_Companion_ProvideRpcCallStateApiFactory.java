/*
 * Builds a CallStateApi under the RPC qualifier in ApiScope. It passes a call-state data provider
 * and a call-state mapper, both from suppliers, to
 * DataSourceModule.Companion.provideRpcCallStateApi. The dependency types are the same as in the
 * CUSTOMRACE call-state factory; only the qualifier and the module method differ. create stores
 * the suppliers, and each get() resolves them again and checks the result for null.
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

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideRpcCallStateApiFactory implements Supplier<CallStateApi> {
  private final Supplier<ICallStateDataProvider> dataProvider;

  /**
   * The domain CallState entity comes first and the model.device CallState second, the latter
   * spelled out because both share the simple name.
   */
  private final Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider;

  private DataSourceModule_Companion_ProvideRpcCallStateApiFactory(
      Supplier<ICallStateDataProvider> dataProvider,
      Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.callStateMapperProvider = callStateMapperProvider;
  }

  @Override
  public CallStateApi get() {
    // Arguments are evaluated left to right, so the data provider is always obtained before the
    // mapper.
    return provideRpcCallStateApi(dataProvider.get(), callStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideRpcCallStateApiFactory create(
      Supplier<ICallStateDataProvider> dataProvider,
      Supplier<Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState>> callStateMapperProvider) {
    return new DataSourceModule_Companion_ProvideRpcCallStateApiFactory(dataProvider, callStateMapperProvider);
  }

  public static CallStateApi provideRpcCallStateApi(ICallStateDataProvider dataProvider,
      Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState> callStateMapper) {
    CallStateApi api = DataSourceModule.Companion.provideRpcCallStateApi(dataProvider, callStateMapper);
    // NullPointerException if the module method returned null, keeping null out of every injected
    // CallStateApi.
    Preconditions.checkNotNull(api);
    return api;
  }
}
