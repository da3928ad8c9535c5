/*
 * Builds a byte-array LatencyProvider through DataProviderModule.provideRaceLatencyProvider from a
 * transport and a latency request provider taken from suppliers. Its qualifier metadata names both
 * CUSTOMRACE and RACE, and its inputs have the same byte-array types as the AT factory in this
 * package.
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
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.CUSTOMRACE",
    "com.rentenia.sdk.android.transport.annotation.RACE"})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideRaceLatencyProviderFactory implements Supplier<LatencyProvider> {
  private final DataProviderModule module;

  // Transport supplier; the byte[] type parameter ties it to the same payload form as
  // requestProvider.
  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<ILatencyRequestProvider<byte[]>> requestProvider;

  // Private constructor; create is the entry point and takes the arguments in the same order.
  private DataProviderModule_ProvideRaceLatencyProviderFactory(DataProviderModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ILatencyRequestProvider<byte[]>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public LatencyProvider get() {
    // Arguments are evaluated left to right, so transportProvider.get runs before
    // requestProvider.get; each call invokes the module again with no caching here.
    return provideRaceLatencyProvider(module, transportProvider.get(), requestProvider.get());
  }

  public static DataProviderModule_ProvideRaceLatencyProviderFactory create(DataProviderModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<ILatencyRequestProvider<byte[]>> requestProvider) {
    return new DataProviderModule_ProvideRaceLatencyProviderFactory(module, transportProvider, requestProvider);
  }

  /**
   * Proxies {@link DataProviderModule#provideRaceLatencyProvider(ITransport, ILatencyRequestProvider)}.
   */
  public static LatencyProvider provideRaceLatencyProvider(DataProviderModule instance,
      ITransport<byte[]> transport, ILatencyRequestProvider<byte[]> requestProvider) {
    LatencyProvider provider = instance.provideRaceLatencyProvider(transport, requestProvider);
    // Rejects a null provider with NullPointerException.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
