package com.rentenia.sdk.android.api.voice.feature.di;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory for the voice stream data source; unlike the control factory it takes
 * the simple-bytes and wuqi providers instead of the AT, RPC and GAIA ones.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "javax.inject.Named"
})
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceStreamDataSourceFactory implements h_2 {
  private final VoiceApiModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 unavailableProvider;

  private final h_2 mockProvider;

  private final h_2 simpleProvider;

  private final h_2 dataChainProvider;

  private final h_2 wuqiProvider;

  // Six providers of the same type h_2; keep this order the same as in create and
  // provideVoiceStreamDataSource, since a swap compiles without error.
  private VoiceApiModule_ProvideVoiceStreamDataSourceFactory(VoiceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider,
      h_2 simpleProvider,
      h_2 dataChainProvider,
      h_2 wuqiProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.simpleProvider = simpleProvider;
    this.dataChainProvider = dataChainProvider;
    this.wuqiProvider = wuqiProvider;
  }

  @Override
  public IVoiceStreamDataSource get() {
    // Only deviceConfig is fetched now; the five other providers are not asked for a value at this
    // point and pass through b_2.a.
    return provideVoiceStreamDataSource(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(unavailableProvider), b_2.a(mockProvider), b_2.a(simpleProvider), b_2.a(dataChainProvider), b_2.a(wuqiProvider));
  }

  public static VoiceApiModule_ProvideVoiceStreamDataSourceFactory create(VoiceApiModule module,
      h_2 deviceConfigProvider,
      h_2 unavailableProvider,
      h_2 mockProvider,
      h_2 simpleProvider,
      h_2 dataChainProvider,
      h_2 wuqiProvider) {
    return new VoiceApiModule_ProvideVoiceStreamDataSourceFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, simpleProvider, dataChainProvider, wuqiProvider);
  }

  public static IVoiceStreamDataSource provideVoiceStreamDataSource(VoiceApiModule instance,
      DeviceConfig deviceConfig, a_2 unavailableProvider,
      a_2 mockProvider,
      a_2 simpleProvider,
      a_2 dataChainProvider,
      a_2 wuqiProvider) {
    // The module's result passes through a.a_2.y before it is returned.
    IVoiceStreamDataSource source = instance.provideVoiceStreamDataSource(deviceConfig, unavailableProvider, mockProvider, simpleProvider, dataChainProvider, wuqiProvider);
    a.a_2.y(source);
    return source;
  }
}
