/*
 * Supplies the InternalSystem binding from ApiFactoryModule. create stores the module and three
 * suppliers. Each get call pulls a DeviceConfig, a SchedulerProvider and a TransportComponent, in
 * that order, and hands them through the static provideSystem to the module method. No result is
 * kept between calls, so each get call invokes the module method again.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.InternalSystem;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideSystemFactory implements Supplier<InternalSystem> {
  private final ApiFactoryModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private ApiFactoryModule_ProvideSystemFactory(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public InternalSystem get() {
    // Every supplier is read on each call, so a supplier that throws aborts the build before
    // provideSystem runs.
    return provideSystem(module, deviceConfigProvider.get(), schedulerProvider.get(), transportComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideSystemFactory create(ApiFactoryModule module,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    return new ApiFactoryModule_ProvideSystemFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider);
  }

  /**
   * Callable directly with already-resolved values; the three inputs reach the module unchecked.
   */
  public static InternalSystem provideSystem(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transport) {
    InternalSystem system = instance.provideSystem(deviceConfig, schedulerProvider, transport);
    // Turns a null return from the module into a NullPointerException, so callers never receive a
    // null InternalSystem.
    Preconditions.checkNotNullFromProvides(system);
    return system;
  }
}
