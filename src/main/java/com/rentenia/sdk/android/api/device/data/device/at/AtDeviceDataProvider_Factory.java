/*
 * Builds an AtDeviceDataProvider for dependency injection from a byte-array transport and a device
 * request provider. create stores the two suppliers. Each get reads both suppliers again and
 * passes the results to newInstance. newInstance can also be called directly with ready objects.
 */
package com.rentenia.sdk.android.api.device.data.device.at;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The AT qualifier recorded here means that a constructor dependency is bound under that qualifier
 * rather than the default binding.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AtDeviceDataProvider_Factory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestProviderProvider;

  private AtDeviceDataProvider_Factory(
      Supplier transportProvider,
      Supplier requestProviderProvider) {
    this.transportProvider = transportProvider;
    this.requestProviderProvider = requestProviderProvider;
  }

  @Override
  public AtDeviceDataProvider get() {
    // Both casts are raw, so the byte[] type argument that newInstance declares is not checked at
    // run time. A wrongly typed binding fails only later, when the provider uses it.
    return newInstance((ITransport) transportProvider.get(), (IDeviceRequestProvider) requestProviderProvider.get());
  }

  public static AtDeviceDataProvider_Factory create(
      Supplier transportProvider,
      Supplier requestProviderProvider) {
    return new AtDeviceDataProvider_Factory(transportProvider, requestProviderProvider);
  }

  public static AtDeviceDataProvider newInstance(
      ITransport<byte[]> transport,
      IDeviceRequestProvider<byte[]> requestProvider) {
    // The arguments are passed in the same order as the constructor parameters.
    return new AtDeviceDataProvider(transport, requestProvider);
  }
}
