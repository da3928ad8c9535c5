/*
 * Supplies the RACE-qualified IVoiceDataProvider; it mirrors the AT factory but calls
 * DataProviderModule.provideRaceDataProvider. The stored module and the two suppliers feed each
 * get(), which resolves the transport component and the byte[] request provider and passes them to
 * the static helper that guards against a null result. Its metadata names the RACE qualifier and
 * the ApiScope scope.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DataProviderModule_ProvideRaceDataProviderFactory implements Supplier<IVoiceDataProvider> {
  private final DataProviderModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private final Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider;

  /**
   * Private, so instances come only from create(), which passes the module and both suppliers
   * through unchanged.
   */
  private DataProviderModule_ProvideRaceDataProviderFactory(DataProviderModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.voiceRequestProvider = voiceRequestProvider;
  }

  @Override
  public IVoiceDataProvider get() {
    // Each call resolves both suppliers again; any reuse of instances depends on what the
    // suppliers themselves return.
    return provideRaceDataProvider(module, transportComponentProvider.get(), voiceRequestProvider.get());
  }

  public static DataProviderModule_ProvideRaceDataProviderFactory create(DataProviderModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<IVoiceRequestProvider<byte[]>> voiceRequestProvider) {
    return new DataProviderModule_ProvideRaceDataProviderFactory(module, transportComponentProvider, voiceRequestProvider);
  }

  public static IVoiceDataProvider provideRaceDataProvider(DataProviderModule instance,
      TransportComponent transportComponent,
      IVoiceRequestProvider<byte[]> voiceRequest) {
    IVoiceDataProvider dataProvider = instance.provideRaceDataProvider(transportComponent, voiceRequest);
    // A null from the module method stops here as a NullPointerException.
    Preconditions.checkNotNullFromProvides(dataProvider);
    return dataProvider;
  }
}
