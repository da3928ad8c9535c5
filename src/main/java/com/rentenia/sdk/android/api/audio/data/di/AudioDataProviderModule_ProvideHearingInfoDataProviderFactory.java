/*
 * Supplies an IHearingInfoDataProvider that works over protobuf messages. get takes an ITransport
 * and an IHearingInfoRequestProvider, both typed on GeneratedMessageLite<?, ?>, and passes them to
 * the module's provideHearingInfoDataProvider. A null result is rejected. The shared type argument
 * means both dependencies must be declared over the same message type.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider;
import com.rentenia.sdk.android.api.audio.data.common.requestProvider.IHearingInfoRequestProvider;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.PROTOBUF")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideHearingInfoDataProviderFactory implements Supplier<IHearingInfoDataProvider> {
  private final AudioDataProviderModule module;

  /**
   * Has to be exactly ITransport<GeneratedMessageLite<?, ?>>. A transport typed on a concrete
   * message subclass does not fit, because Java generics are invariant.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Despite its name, this supplies a request provider, not a data provider.
   */
  private final Supplier<IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  private AudioDataProviderModule_ProvideHearingInfoDataProviderFactory(
      AudioDataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public IHearingInfoDataProvider get() {
    return provideHearingInfoDataProvider(module, transportProvider.get(), dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideHearingInfoDataProviderFactory create(
      AudioDataProviderModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new AudioDataProviderModule_ProvideHearingInfoDataProviderFactory(module, transportProvider, dataProvider);
  }

  public static IHearingInfoDataProvider provideHearingInfoDataProvider(
      AudioDataProviderModule instance,
      ITransport<GeneratedMessageLite<?, ?>> transportProvider,
      IHearingInfoRequestProvider<GeneratedMessageLite<?, ?>> dataProvider) {
    // The static parameter named transportProvider already holds the ITransport itself, not a
    // Supplier.
    IHearingInfoDataProvider result = instance.provideHearingInfoDataProvider(transportProvider, dataProvider);
    // A null from the module throws NullPointerException, so get never returns null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
