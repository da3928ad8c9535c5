/*
 * Creates the ThirdPartyDataComponent type that the Dirac and Mimi provider factories in this
 * package take as input, by passing a SchedulerProvider and a DeviceConfig from their suppliers to
 * DataProviderModule.provideThirdPartyDataComponent. The component is checked for null before it
 * is returned.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.thirdParty.data.di.ThirdPartyDataComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideThirdPartyDataComponentFactory implements Supplier<ThirdPartyDataComponent> {
  private final DataProviderModule module;

  /**
   * Supplies the SchedulerProvider handed to the component; fetched on every get call.
   */
  private final Supplier<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the DeviceConfig handed to the component, fetched after the scheduler provider.
   */
  private final Supplier<DeviceConfig> deviceConfigProvider;

  private DataProviderModule_ProvideThirdPartyDataComponentFactory(DataProviderModule module,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ThirdPartyDataComponent get() {
    // Scheduler provider is fetched before device config because Java evaluates arguments left to
    // right; no component is cached here, so each call builds through the module again.
    return provideThirdPartyDataComponent(module, schedulerProvider.get(), deviceConfigProvider.get());
  }

  public static DataProviderModule_ProvideThirdPartyDataComponentFactory create(DataProviderModule module,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new DataProviderModule_ProvideThirdPartyDataComponentFactory(module, schedulerProvider, deviceConfigProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideThirdPartyDataComponent(SchedulerProvider, DeviceConfig)}.
   */
  public static ThirdPartyDataComponent provideThirdPartyDataComponent(DataProviderModule instance,
      SchedulerProvider schedulerProvider, DeviceConfig deviceConfig) {
    ThirdPartyDataComponent component = instance.provideThirdPartyDataComponent(schedulerProvider, deviceConfig);
    // NullPointerException if the module returned no component.
    Preconditions.checkNotNull(component);
    return component;
  }
}
