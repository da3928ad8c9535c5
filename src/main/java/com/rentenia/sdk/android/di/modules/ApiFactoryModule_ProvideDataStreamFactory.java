/*
 * Builds the DataChainApi from an ApiFactoryModule using the device config, a scheduler provider
 * and a transport component. create stores the three Suppliers, and get() resolves and casts them
 * on each call. provideDataStream then calls the module's method of the same name and throws
 * NullPointerException if it returns null. Nothing is cached, so each get() calls the module
 * again.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.DataChainApi;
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
public final class ApiFactoryModule_ProvideDataStreamFactory implements Supplier {
  // Held for the factory's lifetime. It is not null-checked, so a null module fails only at the
  // first get().
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  private final Supplier transportComponentProvider;

  // Private, so create is the only way in, and it passes the suppliers in this order.
  private ApiFactoryModule_ProvideDataStreamFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public DataChainApi get() {
    // The casts follow provideDataStream's parameter order. Because the raw Supplier fields are all the
    // same type, a swapped provider compiles and throws ClassCastException here.
    return provideDataStream(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideDataStreamFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider) {
    return new ApiFactoryModule_ProvideDataStreamFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  // Static, so it can be called with values already resolved. get() calls it after resolving its
  // three suppliers.
  public static DataChainApi provideDataStream(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transportComponent) {
    DataChainApi api = instance.provideDataStream(deviceConfig, schedulerProvider, transportComponent);
    // A null DataChainApi throws NullPointerException here, so get() never returns null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
