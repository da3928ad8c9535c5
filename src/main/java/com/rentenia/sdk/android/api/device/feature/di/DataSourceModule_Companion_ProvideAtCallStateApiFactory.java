/*
 * Supplies a CallStateApi, marked with AT qualifier and API scope metadata, by passing a
 * call-state data provider and a call-state mapper to
 * DataSourceModule.Companion.provideAtCallStateApi. Both dependencies come in as suppliers through
 * create and are resolved only inside get. The result is null-checked before it is returned.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class DataSourceModule_Companion_ProvideAtCallStateApiFactory implements Supplier {
  /**
   * Asked again on each get; its raw result is cast to ICallStateDataProvider, so a supplier of
   * another type fails there with ClassCastException.
   */
  private final Supplier dataProvider;

  private final Supplier callStateMapperProvider;

  private DataSourceModule_Companion_ProvideAtCallStateApiFactory(
      Supplier dataProvider,
      Supplier callStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.callStateMapperProvider = callStateMapperProvider;
  }

  @Override
  public CallStateApi get() {
    // Each call asks both suppliers again and calls the module method again; this class keeps no
    // instance, so any reuse has to come from whatever wraps it.
    return provideAtCallStateApi((ICallStateDataProvider) dataProvider.get(), (Mapper) callStateMapperProvider.get());
  }

  public static DataSourceModule_Companion_ProvideAtCallStateApiFactory create(
      Supplier dataProvider,
      Supplier callStateMapperProvider) {
    return new DataSourceModule_Companion_ProvideAtCallStateApiFactory(dataProvider, callStateMapperProvider);
  }

  public static CallStateApi provideAtCallStateApi(ICallStateDataProvider dataProvider,
      Mapper<CallState, com.rentenia.sdk.android.api.model.device.CallState> callStateMapper) {
    CallStateApi api = DataSourceModule.Companion.provideAtCallStateApi(dataProvider, callStateMapper);
    Preconditions.checkNotNull(api);
    return api;
  }
}
