/*
 * Builds LorvevelCustomCallStateDataProvider instances from a byte-array transport supplier and a
 * byte-array call-state request provider supplier. create() only stores the suppliers. Each get()
 * resolves both and passes them to newInstance, which constructs a new provider. The qualifier
 * metadata records CUSTOMRACE, which separates the transport used here from other
 * ITransport<byte[]> bindings such as the AT one.
 */
package com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@ScopeMetadata
public final class LorvevelCustomCallStateDataProvider_Factory implements Supplier<LorvevelCustomCallStateDataProvider> {
  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * This request provider shares the byte[] payload type with the transport, so the requests it
   * produces can be written to the transport as they are.
   */
  private final Supplier<ICallStateRequestProvider<byte[]>> requestProvider;

  private LorvevelCustomCallStateDataProvider_Factory(Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICallStateRequestProvider<byte[]>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LorvevelCustomCallStateDataProvider get() {
    // Both suppliers are read on every call, the transport first, so a new provider is built each
    // time and shares instances only if the suppliers do.
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static LorvevelCustomCallStateDataProvider_Factory create(
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICallStateRequestProvider<byte[]>> requestProvider) {
    return new LorvevelCustomCallStateDataProvider_Factory(transportProvider, requestProvider);
  }

  public static LorvevelCustomCallStateDataProvider newInstance(ITransport<byte[]> transport,
      ICallStateRequestProvider<byte[]> requestProvider) {
    return new LorvevelCustomCallStateDataProvider(transport, requestProvider);
  }
}
