/*
 * Builds an AtDeviceIdDataProvider for dependency injection from five collaborators: a byte-array
 * transport, a device request provider, another device data provider, a scheduler provider and the
 * device configuration. create only stores the five suppliers. Each get reads all five again and
 * hands the results to newInstance. Whether instances are shared therefore depends on how each
 * supplier is bound.
 */
package com.rentenia.sdk.android.api.device.data.device.at;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;
import app.scheduling2.SchedulerProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Two qualifiers, AT and RACE, are recorded. Some dependencies are therefore bound under these
 * qualifiers, so swapping bindings between them changes which transport or request provider the
 * result talks to.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RACE"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AtDeviceIdDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProviderProvider;

  // This supplies a separate IDeviceDataProvider that the built provider works with, in addition
  // to its own transport.
  private final Supplier deviceDataProviderProvider;

  private final Supplier schedulerProviderProvider;

  private final Supplier deviceConfigProvider;

  private AtDeviceIdDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProviderProvider,
      Supplier deviceDataProviderProvider,
      Supplier schedulerProviderProvider,
      Supplier deviceConfigProvider) {
    this.transportProvider = transportProvider;
    this.requestProviderProvider = requestProviderProvider;
    this.deviceDataProviderProvider = deviceDataProviderProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public AtDeviceIdDataProvider get() {
    // The casts are raw and unchecked. The supplier order must match the newInstance parameters,
    // because the compiler cannot catch two suppliers swapped under the raw types.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) requestProviderProvider.get(), (IDeviceDataProvider) deviceDataProviderProvider.get(), (SchedulerProvider) schedulerProviderProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static AtDeviceIdDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProviderProvider,
      Supplier deviceDataProviderProvider,
      Supplier schedulerProviderProvider,
      Supplier deviceConfigProvider) {
    // create allocates a new factory on every call; nothing is cached here.
    return new AtDeviceIdDataProvider_Factory(transportProvider, requestProviderProvider, deviceDataProviderProvider, schedulerProviderProvider, deviceConfigProvider);
  }

  public static AtDeviceIdDataProvider newInstance(
      ITransport<byte[]> transport,
      IDeviceRequestProvider<byte[]> requestProvider,
      IDeviceDataProvider deviceDataProvider,
      SchedulerProvider schedulerProvider,
      DeviceConfig deviceConfig) {
    // The five values go to the constructor in the order they were declared.
    return new AtDeviceIdDataProvider(transport, requestProvider, deviceDataProvider, schedulerProvider, deviceConfig);
  }
}
