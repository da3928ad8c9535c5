/*
 * Builds LorvevelCustomMultipointDataProvider objects over byte[] payloads from a transport and a
 * multipoint request provider, with the CUSTOMRACE qualifier recorded for them. get() resolves the
 * transport first, then the request provider, and passes both to the constructor. Nothing is
 * stored between calls.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.multipoint.IMultipointRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LorvevelCustomMultipointDataProvider_Factory implements Supplier<LorvevelCustomMultipointDataProvider> {
  // Both suppliers are typed for byte[], which matches the payload type of the request provider
  // below.
  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMultipointRequestProvider<byte[]>> requestProvider;

  // The constructor is private, so instances come only from create(). create() does no null checks
  // on the suppliers, so a null supplier fails later, inside get().
  private LorvevelCustomMultipointDataProvider_Factory(
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMultipointRequestProvider<byte[]>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LorvevelCustomMultipointDataProvider get() {
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static LorvevelCustomMultipointDataProvider_Factory create(
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMultipointRequestProvider<byte[]>> requestProvider) {
    return new LorvevelCustomMultipointDataProvider_Factory(transportProvider, requestProvider);
  }

  public static LorvevelCustomMultipointDataProvider newInstance(ITransport<byte[]> transport,
      IMultipointRequestProvider<byte[]> requestProvider) {
    return new LorvevelCustomMultipointDataProvider(transport, requestProvider);
  }
}
