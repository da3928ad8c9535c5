/*
 * Builds the LatencyProvider recorded under the AT qualifier: get takes a byte-array ITransport
 * and an ILatencyRequestProvider from their suppliers and passes both to
 * DataProviderModule.provideAtLatencyProvider, then rejects a null result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.domain.api.LatencyProvider;
import com.rentenia.sdk.android.api.thirdParty.domain.dataProvider.ILatencyRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideAtLatencyProviderFactory implements Supplier<LatencyProvider> {
  private final DataProviderModule module;

  /**
   * Byte-array transport source, queried anew on every get call.
   */
  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * Latency request source typed to the same byte-array payload as the transport.
   */
  private final Supplier<ILatencyRequestProvider<byte[]>> requestProvider;

  /**
   * Private; the only way to obtain an instance is create.
   */
  private DataProviderModule_ProvideAtLatencyProviderFactory(DataProviderModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ILatencyRequestProvider<byte[]>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LatencyProvider get() {
    // Java evaluates these arguments left to right, so the transport supplier runs before the
    // request supplier; nothing is cached, so each call yields whatever the module returns for
    // that call.
    return provideAtLatencyProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideAtLatencyProviderFactory create(DataProviderModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ILatencyRequestProvider<byte[]>> requestProvider) {
    return new DataProviderModule_ProvideAtLatencyProviderFactory(module, transportProvider, requestProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideAtLatencyProvider(ITransport, ILatencyRequestProvider)}.
   */
  public static LatencyProvider provideAtLatencyProvider(DataProviderModule instance,
      ITransport<byte[]> transport, ILatencyRequestProvider<byte[]> requestProvider) {
    LatencyProvider provider = instance.provideAtLatencyProvider(transport, requestProvider);
    // A null from the module stops here with NullPointerException instead of reaching injected
    // code.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
