/*
 * Builds a LorvevelCustomDeviceDataProvider for dependency injection from a byte-array transport,
 * a device request provider, a battery request provider and a scheduler provider. create only
 * stores the four suppliers. Each get reads all of them again and passes the results to
 * newInstance. Sharing between results therefore depends on how each supplier is bound.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IBatteryRequestProvider;
import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The CUSTOMRACE qualifier recorded here means some dependency is taken from the binding under
 * that qualifier and not the default one.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LorvevelCustomDeviceDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  // This supplies the IDeviceRequestProvider that builds the device requests sent over the
  // transport.
  private final Supplier raceDeviceRequestProviderProvider;

  // This supplies the IBatteryRequestProvider, which is kept separate from the device request
  // provider.
  private final Supplier raceBatteryRequestProviderProvider;

  private final Supplier schedulerProviderProvider;

  private LorvevelCustomDeviceDataProvider_Factory(
      Supplier transportProvider,
      Supplier raceDeviceRequestProviderProvider,
      Supplier raceBatteryRequestProviderProvider,
      Supplier schedulerProviderProvider) {
    this.transportProvider = transportProvider;
    this.raceDeviceRequestProviderProvider = raceDeviceRequestProviderProvider;
    this.raceBatteryRequestProviderProvider = raceBatteryRequestProviderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LorvevelCustomDeviceDataProvider get() {
    // The casts are raw and unchecked. The order must match the newInstance parameters, because
    // two request providers swapped under the raw types would compile and fail only at run time.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) raceDeviceRequestProviderProvider.get(), (IBatteryRequestProvider) raceBatteryRequestProviderProvider.get(), (SchedulerProvider) schedulerProviderProvider.get());
  }

  public static LorvevelCustomDeviceDataProvider_Factory create(
      Supplier transportProvider,
      Supplier raceDeviceRequestProviderProvider,
      Supplier raceBatteryRequestProviderProvider,
      Supplier schedulerProviderProvider) {
    // A new factory is created on each call; the suppliers are read only when get runs.
    return new LorvevelCustomDeviceDataProvider_Factory(transportProvider, raceDeviceRequestProviderProvider, raceBatteryRequestProviderProvider, schedulerProviderProvider);
  }

  public static LorvevelCustomDeviceDataProvider newInstance(
      ITransport<byte[]> transport,
      IDeviceRequestProvider<byte[]> raceDeviceRequestProvider,
      IBatteryRequestProvider<byte[]> raceBatteryRequestProvider,
      SchedulerProvider schedulerProvider) {
    // The four arguments go to the constructor unchanged, in declaration order.
    return new LorvevelCustomDeviceDataProvider(transport, raceDeviceRequestProvider, raceBatteryRequestProvider, schedulerProvider);
  }
}
