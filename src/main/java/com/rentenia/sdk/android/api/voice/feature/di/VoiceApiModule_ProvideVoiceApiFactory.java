package com.rentenia.sdk.android.api.voice.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for the voice control data source; the module receives one provider for
 * each qualifier listed above.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.android.transport.annotation.RPCGAIA",
    "javax.inject.Named"
})
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceApiFactory implements h_2 {
  private final VoiceApiModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 atProvider;

  private final h_2 lorvevelProvider;

  private final h_2 rpcProvider;

  private final h_2 rpcGaiaProvider;

  private final h_2 dataChainProvider;

  // All eight providers share the type h_2, so a swapped argument still compiles and wires the
  // wrong source; keep this order the same as in create and provideVoiceApi.
  private VoiceApiModule_ProvideVoiceApiFactory(VoiceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider,
      h_2 atProvider,
      h_2 lorvevelProvider,
      h_2 rpcProvider,
      h_2 rpcGaiaProvider,
      h_2 dataChainProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
    this.lorvevelProvider = lorvevelProvider;
    this.rpcProvider = rpcProvider;
    this.rpcGaiaProvider = rpcGaiaProvider;
    this.dataChainProvider = dataChainProvider;
  }

  @Override
  public IVoiceControlDataSource get() {
    // Only the device config is resolved here; the seven other providers are not asked for a value
    // at this point and are handed over through b_2.a.
    return provideVoiceApi(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(atProvider), b_2.a(lorvevelProvider), b_2.a(rpcProvider), b_2.a(rpcGaiaProvider), b_2.a(dataChainProvider));
  }

  public static VoiceApiModule_ProvideVoiceApiFactory create(VoiceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider,
      h_2 atProvider,
      h_2 lorvevelProvider,
      h_2 rpcProvider,
      h_2 rpcGaiaProvider,
      h_2 dataChainProvider) {
    return new VoiceApiModule_ProvideVoiceApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, rpcGaiaProvider, dataChainProvider);
  }

  public static IVoiceControlDataSource provideVoiceApi(VoiceApiModule instance,
      DeviceConfig deviceConfig, a_2 unavailableProvider,
      a_2 mockProvider,
      a_2 atProvider,
      a_2 lorvevelProvider,
      a_2 rpcProvider,
      a_2 rpcGaiaProvider,
      a_2 dataChainProvider) {
    // The module's result goes through a.a_2.y before it is returned, as in the other factories
    // that return a data source.
    IVoiceControlDataSource source = instance.provideVoiceApi(deviceConfig, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, rpcGaiaProvider, dataChainProvider);
    a.a_2.y(source);
    return source;
  }
}
