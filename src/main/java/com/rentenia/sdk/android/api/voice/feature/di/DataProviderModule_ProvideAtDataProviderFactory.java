/*
 * Supplies the AT-qualified IVoiceDataProvider by handing a TransportComponent and a byte[] voice
 * request provider to DataProviderModule.provideAtDataProvider. create() keeps the module and both
 * suppliers. get() resolves the suppliers and calls the static helper, which rejects a null
 * result. The annotations record the AT qualifier and the ApiScope scope for this binding.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider;
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideAtDataProviderFactory implements Supplier<IVoiceDataProvider> {
  private final DataProviderModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * Supplies request providers typed to byte[], so only a byte[]-based IVoiceRequestProvider can
   * be wired in here.
   */
  private final Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider;

  private DataProviderModule_ProvideAtDataProviderFactory(DataProviderModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.voiceRequestProvider = voiceRequestProvider;
  }

  @Override
  public IVoiceDataProvider get() {
    // The transport component is fetched before the request provider, on every get() call.
    return provideAtDataProvider(module, transportComponentProvider.get(), voiceRequestProvider.get());
  }

  public static DataProviderModule_ProvideAtDataProviderFactory create(DataProviderModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider) {
    return new DataProviderModule_ProvideAtDataProviderFactory(module, transportComponentProvider, voiceRequestProvider);
  }

  public static IVoiceDataProvider provideAtDataProvider(DataProviderModule instance,
      TransportComponent transportComponent,
      IVoiceRequestProvider<byte[]> voiceRequest) {
    IVoiceDataProvider dataProvider = instance.provideAtDataProvider(transportComponent, voiceRequest);
    // Throws NullPointerException if the module method returned null, rather than passing null on
    // into the graph.
    Preconditions.checkNotNullFromProvides(dataProvider);
    return dataProvider;
  }
}
