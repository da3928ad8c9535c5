/*
 * Builds the CalibrationApi from an ApiFactoryModule using the device config, a transport
 * component and a scheduler provider, in that order. create keeps the three Suppliers, and get()
 * resolves and casts them on each call. provideCalibrationApi then calls the module and throws
 * NullPointerException on a null result.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.CalibrationApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideCalibrationApiFactory implements Supplier {
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  // The transport provider comes before the scheduler provider here, the reverse of the sibling
  // factories. Passing them in the sibling order still compiles with raw Supplier and fails at the
  // casts in get().
  private final Supplier transportComponentProvider;

  // This field is named schedulersProvider, while the static method's parameter is
  // schedulerProvider. Both carry the same SchedulerProvider value.
  private final Supplier schedulersProvider;

  private ApiFactoryModule_ProvideCalibrationApiFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier transportComponentProvider,
      Supplier schedulersProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public CalibrationApi get() {
    // Casts in the order device config, transport component, scheduler, matching
    // provideCalibrationApi and the constructor. Each supplier is asked afresh on every call.
    return provideCalibrationApi(module, (DeviceConfig) deviceConfigProvider.get(), (TransportComponent) transportComponentProvider.get(), (SchedulerProvider) schedulersProvider.get());
  }

  public static ApiFactoryModule_ProvideCalibrationApiFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier transportComponentProvider,
      Supplier schedulersProvider) {
    // Forwards the suppliers in the order it received them, so callers must pass transport before
    // scheduler.
    return new ApiFactoryModule_ProvideCalibrationApiFactory(module, deviceConfigProvider, transportComponentProvider, schedulersProvider);
  }

  public static CalibrationApi provideCalibrationApi(ApiFactoryModule instance,
      DeviceConfig deviceConfig, TransportComponent transportComponent,
      SchedulerProvider schedulerProvider) {
    CalibrationApi api = instance.provideCalibrationApi(deviceConfig, transportComponent, schedulerProvider);
    // A null CalibrationApi stops here with NullPointerException instead of reaching the caller of
    // get().
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
