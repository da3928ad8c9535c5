/*
 * Supplies the BravonixApi binding. Each get() pulls a receiver API, a device config and a
 * scheduler provider from three injected suppliers, casts them, and hands them to
 * BravonixApiModule.Companion.provideBravonixApi. Instances come only from the static create
 * method, and the static provide method can also be called directly with typed arguments.
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.BravonixApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class BravonixApiModule_Companion_ProvideBravonixApiFactory implements Supplier {
  private final Supplier receiverApiProvider;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  private BravonixApiModule_Companion_ProvideBravonixApiFactory(
      Supplier receiverApiProvider,
      Supplier deviceConfigProvider, Supplier schedulerProvider) {
    this.receiverApiProvider = receiverApiProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BravonixApi get() {
    // All three suppliers are read on every call, and a supplier that returns the wrong type fails
    // here with ClassCastException rather than when the factory is created.
    return provideBravonixApi((BravonixReceiverApi) receiverApiProvider.get(), (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static BravonixApiModule_Companion_ProvideBravonixApiFactory create(
      Supplier receiverApiProvider,
      Supplier deviceConfigProvider, Supplier schedulerProvider) {
    return new BravonixApiModule_Companion_ProvideBravonixApiFactory(receiverApiProvider, deviceConfigProvider, schedulerProvider);
  }

  public static BravonixApi provideBravonixApi(BravonixReceiverApi receiverApi,
      DeviceConfig deviceConfig, SchedulerProvider scheduler) {
    BravonixApi api = BravonixApiModule.Companion.provideBravonixApi(receiverApi, deviceConfig, scheduler);
    // A null result from the module becomes a NullPointerException at this point, so callers of
    // get() never receive null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
