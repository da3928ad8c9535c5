/*
 * Supplies the RPC-backed DolbySpatialApi. It reads the scheduler provider, the Dolby spatial data
 * provider and the connection state observable from their suppliers and passes them to
 * DolbySpatialModule.Companion.provideRpcDolbySpatialApi. create() stores the three suppliers, and
 * the static provideRpcDolbySpatialApi makes the call and checks the result for null.
 */
package com.rentenia.sdk.android.device.dolby.di;

import dagger.internal.Preconditions;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.DolbySpatialApi;
import com.rentenia.sdk.android.device.dolby.domain.IDolbySpatialDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory implements Supplier {
  private final Supplier schedulerProvider;

  private final Supplier dataProvider;

  private final Supplier connectionStateObservableProvider;

  @Override
  public DolbySpatialApi get() {
    // All three suppliers are read on every get(). The casts throw ClassCastException if a
    // supplier yields another type, and the argument order must match the module method's
    // parameters.
    return provideRpcDolbySpatialApi((SchedulerProvider) schedulerProvider.get(), (IDolbySpatialDataProvider) dataProvider.get(), (Observable) connectionStateObservableProvider.get());
  }

  /**
   * Constructor parameter order is schedulers, data provider, connection state, and
   * DaggerDolbySpatialComponent passes them in that order.
   */
  private DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory(
      Supplier schedulerProvider,
      Supplier dataProvider,
      Supplier connectionStateObservableProvider) {
    this.schedulerProvider= schedulerProvider;
    this.dataProvider= dataProvider;
    this.connectionStateObservableProvider= connectionStateObservableProvider;
  }

  public static DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory create(
      Supplier schedulerProvider,
      Supplier dataProvider,
      Supplier connectionStateObservableProvider) {
    return new DolbySpatialModule_Companion_ProvideRpcDolbySpatialApiFactory(schedulerProvider, dataProvider, connectionStateObservableProvider);
  }

  public static DolbySpatialApi provideRpcDolbySpatialApi(SchedulerProvider scheduler,
      IDolbySpatialDataProvider dataProvider, Observable connectionStateObservable) {
    DolbySpatialApi api = DolbySpatialModule.Companion.provideRpcDolbySpatialApi(scheduler, dataProvider, connectionStateObservable);
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException
    // here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
