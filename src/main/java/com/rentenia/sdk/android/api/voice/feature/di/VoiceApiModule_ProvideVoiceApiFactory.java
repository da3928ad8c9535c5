/*
 * Builds the IVoiceControlDataSource by giving VoiceApiModule.provideVoiceApi one DeviceConfig
 * plus seven Lazy handles, one for each alternative source supplier. The device config is the only
 * dependency resolved up front. The other seven are wrapped, so this factory never calls their
 * suppliers itself and the module decides which of them, if any, to obtain. The static
 * provideVoiceApi is the shared entry point: get feeds it from the stored suppliers, and the
 * non-null check on the result lives there.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class VoiceApiModule_ProvideVoiceApiFactory implements Supplier {
  private final VoiceApiModule module;

  // Read eagerly on every get, unlike the suppliers below.
  private final Supplier deviceConfigProvider;

  // This field and the six after it are only ever passed on wrapped in DoubleCheck.lazy and are
  // never called directly here.
  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  private final Supplier lorvevelProvider;

  private final Supplier rpcProvider;

  private final Supplier rpcGaiaProvider;

  private final Supplier dataChainProvider;

  // Private, so instances come only through create.
  private VoiceApiModule_ProvideVoiceApiFactory(VoiceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier atProvider,
      Supplier lorvevelProvider,
      Supplier rpcProvider,
      Supplier rpcGaiaProvider,
      Supplier dataChainProvider) {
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
    // Argument order must match the parameter list of provideVoiceApi exactly. The Lazy parameters
    // are all raw, so swapping two of them would still compile and route the wrong source.
    return provideVoiceApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(lorvevelProvider), DoubleCheck.lazy(rpcProvider), DoubleCheck.lazy(rpcGaiaProvider), DoubleCheck.lazy(dataChainProvider));
  }

  public static VoiceApiModule_ProvideVoiceApiFactory create(VoiceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier atProvider,
      Supplier lorvevelProvider,
      Supplier rpcProvider,
      Supplier rpcGaiaProvider,
      Supplier dataChainProvider) {
    return new VoiceApiModule_ProvideVoiceApiFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, rpcGaiaProvider, dataChainProvider);
  }

  public static IVoiceControlDataSource provideVoiceApi(VoiceApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider,
      Lazy mockProvider,
      Lazy atProvider,
      Lazy lorvevelProvider,
      Lazy rpcProvider,
      Lazy rpcGaiaProvider,
      Lazy dataChainProvider) {
    IVoiceControlDataSource source = instance.provideVoiceApi(deviceConfig, unavailableProvider, mockProvider, atProvider, lorvevelProvider, rpcProvider, rpcGaiaProvider, dataChainProvider);
    // Throws NullPointerException if the module returns null, so callers of get can rely on a
    // non-null data source.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
