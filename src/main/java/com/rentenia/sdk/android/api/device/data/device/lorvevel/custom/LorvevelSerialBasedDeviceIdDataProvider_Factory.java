/*
 * Builds LorvevelSerialBasedDeviceIdDataProvider instances from two suppliers: a byte-array
 * transport and a device data provider. create only stores the suppliers. get asks both suppliers
 * on every call and hands the results to newInstance, so nothing is resolved at create time and
 * nothing is cached between get calls.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata lists the RACE transport qualifier among the qualifiers used by this factory's
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata({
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
public final class LorvevelSerialBasedDeviceIdDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier deviceDataProviderProvider;

  private LorvevelSerialBasedDeviceIdDataProvider_Factory(
      Supplier transportProvider,
      Supplier deviceDataProviderProvider) {
    this.transportProvider = transportProvider;
    this.deviceDataProviderProvider = deviceDataProviderProvider;
  }

  @Override
  public LorvevelSerialBasedDeviceIdDataProvider get() {
    // Both casts are raw, so the transport's byte[] message type is not checked here; a supplier
    // of the wrong type throws ClassCastException on this line.
    return newInstance((ITransport) transportProvider.get(), (IDeviceDataProvider) deviceDataProviderProvider.get());
  }

  public static LorvevelSerialBasedDeviceIdDataProvider_Factory create(
      Supplier transportProvider,
      Supplier deviceDataProviderProvider) {
    return new LorvevelSerialBasedDeviceIdDataProvider_Factory(transportProvider, deviceDataProviderProvider);
  }

  public static LorvevelSerialBasedDeviceIdDataProvider newInstance(
      ITransport<byte[]> transport,
      IDeviceDataProvider deviceDataProvider) {
    return new LorvevelSerialBasedDeviceIdDataProvider(transport, deviceDataProvider);
  }
}
