/*
 * Supplier that builds the RPC WearDetectionApi from a SchedulerProvider and an
 * IWearDetectionDataProvider, delegating to WearDetectionModule.Companion and rejecting a null
 * result.
 */
package com.rentenia.sdk.android.wear.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.WearDetectionApi;
import com.rentenia.sdk.android.wear.domain.IWearDetectionDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
public final class WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory implements Supplier {
  /**
   * Named schedulerProvider, but it is a Supplier that yields the SchedulerProvider cast in get().
   */
  private final Supplier schedulerProvider;

  private final Supplier dataProvider;

  private WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory(
      Supplier schedulerProvider,
      Supplier dataProvider) {
    this.schedulerProvider = schedulerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public WearDetectionApi get() {
    // Both dependencies are fetched on each call, so on its own this factory makes a new API per
    // get(); any sharing comes from how the component wraps it.
    return provideRpcWearDetectionApi((SchedulerProvider) schedulerProvider.get(), (IWearDetectionDataProvider) dataProvider.get());
  }

  public static WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory create(
      Supplier schedulerProvider,
      Supplier dataProvider) {
    return new WearDetectionModule_Companion_ProvideRpcWearDetectionApiFactory(schedulerProvider, dataProvider);
  }

  public static WearDetectionApi provideRpcWearDetectionApi(SchedulerProvider schedulerProvider,
      IWearDetectionDataProvider dataProvider) {
    WearDetectionApi api = WearDetectionModule.Companion.provideRpcWearDetectionApi(schedulerProvider, dataProvider);
    // Throws NullPointerException if the module returns null, so callers of get() never receive a
    // null API.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
