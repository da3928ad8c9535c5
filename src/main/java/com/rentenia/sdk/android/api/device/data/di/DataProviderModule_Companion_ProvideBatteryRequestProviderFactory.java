/*
 * Supplies an IBatteryRequestProvider over raw byte[] payloads. It asks the supplied
 * IDeviceRequestProvider for its value and passes that to
 * DataProviderModule.Companion.provideBatteryRequestProvider. The scope and qualifier are recorded
 * only as metadata, and get() keeps no result, so each call repeats both the lookup and the module
 * call.
 */
package com.rentenia.sdk.android.api.device.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IBatteryRequestProvider;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_Companion_ProvideBatteryRequestProviderFactory implements Supplier<IBatteryRequestProvider<byte[]>> {
  // This supplier is read on every get() and never at construction, so the device provider is
  // resolved only when a battery provider is requested.
  private final Supplier<IDeviceRequestProvider<byte[]>> providerProvider;

  private DataProviderModule_Companion_ProvideBatteryRequestProviderFactory(
      Supplier<IDeviceRequestProvider<byte[]>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IBatteryRequestProvider<byte[]> get() {
    return provideBatteryRequestProvider(providerProvider.get());
  }

  public static DataProviderModule_Companion_ProvideBatteryRequestProviderFactory create(
      Supplier<IDeviceRequestProvider<byte[]>> providerProvider) {
    return new DataProviderModule_Companion_ProvideBatteryRequestProviderFactory(providerProvider);
  }

  public static IBatteryRequestProvider<byte[]> provideBatteryRequestProvider(
      IDeviceRequestProvider<byte[]> provider) {
    IBatteryRequestProvider<byte[]> batteryRequestProvider = DataProviderModule.Companion.provideBatteryRequestProvider(provider);
    // A null from the module method stops here with a NullPointerException and does not reach
    // callers.
    Preconditions.checkNotNull(batteryRequestProvider);
    return batteryRequestProvider;
  }
}
