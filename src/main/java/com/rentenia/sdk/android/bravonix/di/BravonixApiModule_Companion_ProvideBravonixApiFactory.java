package com.rentenia.sdk.android.bravonix.di;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import a.a_2;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class BravonixApiModule_Companion_ProvideBravonixApiFactory implements h_2 {
  private final h_2 receiverApiProvider;

  private final h_2 deviceConfigProvider;

  private final h_2 schedulerProvider;

  private BravonixApiModule_Companion_ProvideBravonixApiFactory(
      h_2 receiverApiProvider,
      h_2 deviceConfigProvider, h_2 schedulerProvider) {
    this.receiverApiProvider = receiverApiProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BravonixApi get() {
    // All three dependencies are fetched again on every get(). The casts assume the providers were
    // passed to create() in its declared order; a mix-up shows up here as a ClassCastException.
    return provideBravonixApi((BravonixReceiverApi) receiverApiProvider.get(), (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static BravonixApiModule_Companion_ProvideBravonixApiFactory create(
      h_2 receiverApiProvider,
      h_2 deviceConfigProvider, h_2 schedulerProvider) {
    return new BravonixApiModule_Companion_ProvideBravonixApiFactory(receiverApiProvider, deviceConfigProvider, schedulerProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance. The result goes through
   * a_2.y before it is returned.
   */
  public static BravonixApi provideBravonixApi(BravonixReceiverApi receiverApi,
      DeviceConfig deviceConfig, SchedulerProvider scheduler) {
    BravonixApi api = BravonixApiModule.Companion.provideBravonixApi(receiverApi, deviceConfig, scheduler);
    a_2.y(api);
    return api;
  }
}
