/*
 * Builds the RESULT-qualified InternalSystem facade by combining a SystemApi, a SoundIconApi, the
 * DeviceConfig and a SchedulerProvider through SystemApiModule.provideSystemFacade. The selector
 * factories defer their alternatives. Here get() resolves all four suppliers eagerly, in argument
 * order, before the module builds the facade, and a null facade is rejected. Nothing is cached, so
 * each get() resolves the dependencies again and builds a new facade.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.InternalSystem;
import com.rentenia.sdk.android.api.system.feature.SoundIconApi;
import com.rentenia.sdk.android.api.system.feature.SystemApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class SystemApiModule_ProvideSystemFacadeFactory implements Supplier<InternalSystem> {
  private final SystemApiModule module;

  private final Supplier<SystemApi> systemApiProvider;

  private final Supplier<SoundIconApi> soundIconApiProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  /**
   * Supplies the SchedulerProvider that the facade receives alongside the two APIs.
   */
  private final Supplier<SchedulerProvider> schedulerProvider;

  private SystemApiModule_ProvideSystemFacadeFactory(
      SystemApiModule module,
      Supplier<SystemApi> systemApiProvider,
      Supplier<SoundIconApi> soundIconApiProvider,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.systemApiProvider = systemApiProvider;
    this.soundIconApiProvider = soundIconApiProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InternalSystem get() {
    // All four dependencies are fetched before the module is called. A failure in any supplier,
    // including the scheduler, prevents the facade from being built.
    return provideSystemFacade(
        module,
        systemApiProvider.get(),
        soundIconApiProvider.get(),
        deviceConfigProvider.get(),
        schedulerProvider.get());
  }

  public static SystemApiModule_ProvideSystemFacadeFactory create(
      SystemApiModule module,
      Supplier<SystemApi> systemApiProvider,
      Supplier<SoundIconApi> soundIconApiProvider,
      Supplier<DeviceConfig> deviceConfigProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new SystemApiModule_ProvideSystemFacadeFactory(
        module, systemApiProvider, soundIconApiProvider, deviceConfigProvider, schedulerProvider);
  }

  public static InternalSystem provideSystemFacade(
      SystemApiModule instance,
      SystemApi systemApi,
      SoundIconApi soundIconApi,
      DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider) {
    InternalSystem system = instance.provideSystemFacade(systemApi, soundIconApi, deviceConfig, schedulerProvider);
    // Throws a NullPointerException if the module returns null, so callers never receive a null
    // InternalSystem.
    Preconditions.checkNotNullFromProvides(system);
    return system;
  }
}
