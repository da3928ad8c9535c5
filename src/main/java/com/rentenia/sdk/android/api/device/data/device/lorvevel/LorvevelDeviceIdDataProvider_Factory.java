/*
 * Produces LorvevelDeviceIdDataProvider instances over a byte-array transport and a byte-array
 * device request provider, each taken from its own supplier. create keeps the two suppliers. get
 * reads one value from each, casts them to the raw ITransport and IDeviceRequestProvider types and
 * forwards them to newInstance, which calls the constructor.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LorvevelDeviceIdDataProvider. Its dependencies are bound under the RACE and
 * CUSTOMRACE qualifiers, so the suppliers must come from those bindings.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE"
})
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LorvevelDeviceIdDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier deviceRequestProvider;

  private LorvevelDeviceIdDataProvider_Factory(
      Supplier transportProvider,
      Supplier deviceRequestProvider) {
    this.transportProvider = transportProvider;
    this.deviceRequestProvider = deviceRequestProvider;
  }

  @Override
  public LorvevelDeviceIdDataProvider get() {
    // The raw casts do not check the byte[] type argument, so a transport or request provider for
    // another payload type is not rejected here.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) deviceRequestProvider.get());
  }

  // The private constructor makes create the only entry point. The suppliers are stored as given,
  // with no null check.
  public static LorvevelDeviceIdDataProvider_Factory create(
      Supplier transportProvider,
      Supplier deviceRequestProvider) {
    return new LorvevelDeviceIdDataProvider_Factory(transportProvider, deviceRequestProvider);
  }

  // Takes already resolved dependencies and calls the constructor directly, with no suppliers
  // involved.
  public static LorvevelDeviceIdDataProvider newInstance(ITransport<byte[]> transport,
      IDeviceRequestProvider<byte[]> deviceRequestProvider) {
    return new LorvevelDeviceIdDataProvider(transport, deviceRequestProvider);
  }
}
