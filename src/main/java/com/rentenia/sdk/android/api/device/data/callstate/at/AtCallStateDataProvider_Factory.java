/*
 * Builds AtCallStateDataProvider instances from a byte-array transport supplier and a byte-array
 * call-state request provider supplier. create() stores both suppliers. Each get() resolves them
 * and passes the results to newInstance, which constructs a new provider. The qualifier metadata
 * records AT, which Dagger uses to tell this transport binding apart from others of the same
 * ITransport<byte[]> type.
 */
package com.rentenia.sdk.android.api.device.data.callstate.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.dataProvider.callstate.ICallStateRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata
public final class AtCallStateDataProvider_Factory implements Supplier<AtCallStateDataProvider> {
  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * Both this request provider and the transport are typed on byte[], so the requests it builds
   * travel over the transport as raw bytes with no conversion step.
   */
  private final Supplier<ICallStateRequestProvider<byte[]>> callStateRequestProvider;

  private AtCallStateDataProvider_Factory(Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICallStateRequestProvider<byte[]>> callStateRequestProvider) {
    this.transportProvider = transportProvider;
    this.callStateRequestProvider = callStateRequestProvider;
  }

  @Override
  public AtCallStateDataProvider get() {
    // The transport is resolved before the request provider. Both are fetched again on every
    // get(), so whether instances are shared depends on the suppliers' own scoping.
    return newInstance(transportProvider.get(), callStateRequestProvider.get());
  }

  public static AtCallStateDataProvider_Factory create(
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ICallStateRequestProvider<byte[]>> callStateRequestProvider) {
    return new AtCallStateDataProvider_Factory(transportProvider, callStateRequestProvider);
  }

  public static AtCallStateDataProvider newInstance(ITransport<byte[]> transport,
      ICallStateRequestProvider<byte[]> callStateRequestProvider) {
    return new AtCallStateDataProvider(transport, callStateRequestProvider);
  }
}
