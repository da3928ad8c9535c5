package com.rentenia.sdk.android.device.dolby.di;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import vu.p_2;

/**
 * Supplies the RPC-backed Dolby spatial API from a scheduler provider, a data provider and the
 * connection-state value.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory implements h_2 {
  private final h_2 schedulerProvider;

  private final h_2 dataProvider;

  private final h_2 connectionStateObservableProvider;

  @Override
  public DolbySpatialApi get() {
    // All three dependencies are resolved with get() on every call. Each call then asks the module
    // again, so caching depends on how the caller wraps this factory.
    return provideRpcDolbySpatialApi((SchedulerProvider) schedulerProvider.get(), (IDolbySpatialDataProvider) dataProvider.get(), (p_2) connectionStateObservableProvider.get());
  }

  private DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory(
      h_2 schedulerProvider,
      h_2 dataProvider,
      h_2 connectionStateObservableProvider) {
    this.schedulerProvider= schedulerProvider;
    this.dataProvider= dataProvider;
    this.connectionStateObservableProvider= connectionStateObservableProvider;
  }

  public static DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory create(
      h_2 schedulerProvider,
      h_2 dataProvider,
      h_2 connectionStateObservableProvider) {
    return new DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory(schedulerProvider, dataProvider, connectionStateObservableProvider);
  }

  /**
   * Static path that works without a factory instance. The module's result passes through a.a_2.y
   * before it is returned.
   */
  public static DolbySpatialApi provideRpcDolbySpatialApi(SchedulerProvider scheduler,
      IDolbySpatialDataProvider dataProvider, p_2 connectionStateObservable) {
    DolbySpatialApi api = DolbySpatialModule.Companion.provideRpcDolbySpatialApi(scheduler, dataProvider, connectionStateObservable);
    a.a_2.y(api);
    return api;
  }
}
