/*
 * Builds the IVoiceStreamDataSource by giving VoiceApiModule.provideVoiceStreamDataSource the
 * DeviceConfig plus five Lazy handles to candidate stream sources. Only the device config supplier
 * is called during get. The unavailable, mock, simple, data-chain and wuqi suppliers are wrapped
 * by DoubleCheck.lazy, which leaves it to the module to decide which of them to resolve. The
 * result is null-checked in the static provide method that get delegates to.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "javax.inject.Named"
})
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceStreamDataSourceFactory implements Supplier {
  private final VoiceApiModule module;

  private final Supplier deviceConfigProvider;

  // This supplier and the four after it reach the module only as Lazy wrappers.
  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier simpleProvider;

  private final Supplier dataChainProvider;

  // Declared last and passed last. This order is mirrored in the constructor, in create and in
  // both provide calls.
  private final Supplier wuqiProvider;

  private VoiceApiModule_ProvideVoiceStreamDataSourceFactory(VoiceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier simpleProvider,
      Supplier dataChainProvider,
      Supplier wuqiProvider) {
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
    // The five raw Lazy arguments share one type, so a misordered argument would still compile;
    // keep the order identical to the parameters of provideVoiceStreamDataSource.
    return provideVoiceStreamDataSource(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(simpleProvider), DoubleCheck.lazy(dataChainProvider), DoubleCheck.lazy(wuqiProvider));
  }

  public static VoiceApiModule_ProvideVoiceStreamDataSourceFactory create(VoiceApiModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableProvider,
      Supplier mockProvider,
      Supplier simpleProvider,
      Supplier dataChainProvider,
      Supplier wuqiProvider) {
    return new VoiceApiModule_ProvideVoiceStreamDataSourceFactory(module, deviceConfigProvider, unavailableProvider, mockProvider, simpleProvider, dataChainProvider, wuqiProvider);
  }

  public static IVoiceStreamDataSource provideVoiceStreamDataSource(VoiceApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider,
      Lazy mockProvider,
      Lazy simpleProvider,
      Lazy dataChainProvider,
      Lazy wuqiProvider) {
    IVoiceStreamDataSource source = instance.provideVoiceStreamDataSource(deviceConfig, unavailableProvider, mockProvider, simpleProvider, dataChainProvider, wuqiProvider);
    // A null source from the module stops here with NullPointerException instead of being handed
    // to callers of get.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
