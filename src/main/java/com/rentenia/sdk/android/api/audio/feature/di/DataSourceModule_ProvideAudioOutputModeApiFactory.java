/*
 * Supplies the AudioOutputModeApi object: get() resolves the DeviceConfig straight away, wraps the
 * four other suppliers as Lazy handles, and passes them to
 * DataSourceModule.provideAudioOutputModeApi through the static helper. The helper rejects a null
 * result. Instances come only from create(), and the factory holds no state beyond its suppliers,
 * so each get() call runs the module method again.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

/**
 * Two qualifier names are listed as metadata; this class never inspects them.
 */
@QualifierMetadata({
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@ScopeMetadata
public final class DataSourceModule_ProvideAudioOutputModeApiFactory implements Supplier {
  private final DataSourceModule module;

  // The only supplier that get() calls directly; its result is cast to DeviceConfig, and a value
  // of the wrong type throws ClassCastException.
  private final Supplier deviceConfigProvider;

  // Neither this supplier nor the three below is resolved here; each is passed on only after
  // DoubleCheck.lazy wraps it.
  private final Supplier unavailableApiProvider;

  private final Supplier dataProvider;

  private final Supplier domainAudioOutputModeMapperProvider;

  private final Supplier audioOutputModeMapperProvider;

  private DataSourceModule_ProvideAudioOutputModeApiFactory(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier dataProvider,
      Supplier domainAudioOutputModeMapperProvider,
      Supplier audioOutputModeMapperProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableApiProvider = unavailableApiProvider;
    this.dataProvider = dataProvider;
    this.domainAudioOutputModeMapperProvider = domainAudioOutputModeMapperProvider;
    this.audioOutputModeMapperProvider = audioOutputModeMapperProvider;
  }

  @Override
  public AudioOutputModeApi get() {
    // The argument order must match provideAudioOutputModeApi's parameters; all four Lazy
    // arguments are raw, so two swapped mappers would compile and be wired wrongly.
    return provideAudioOutputModeApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(unavailableApiProvider), DoubleCheck.lazy(dataProvider), DoubleCheck.lazy(domainAudioOutputModeMapperProvider), DoubleCheck.lazy(audioOutputModeMapperProvider));
  }

  public static DataSourceModule_ProvideAudioOutputModeApiFactory create(DataSourceModule module,
      Supplier deviceConfigProvider,
      Supplier unavailableApiProvider,
      Supplier dataProvider,
      Supplier domainAudioOutputModeMapperProvider,
      Supplier audioOutputModeMapperProvider) {
    // No argument is checked, so a null supplier is stored as given.
    return new DataSourceModule_ProvideAudioOutputModeApiFactory(module, deviceConfigProvider, unavailableApiProvider, dataProvider, domainAudioOutputModeMapperProvider, audioOutputModeMapperProvider);
  }

  public static AudioOutputModeApi provideAudioOutputModeApi(DataSourceModule instance,
      DeviceConfig deviceConfig, Lazy unavailableApiProvider, Lazy dataProvider,
      Lazy domainAudioOutputModeMapperProvider,
      Lazy audioOutputModeMapperProvider) {
    // The module receives the Lazy handles unchanged and chooses which of them to resolve.
    AudioOutputModeApi api = instance.provideAudioOutputModeApi(deviceConfig, unavailableApiProvider, dataProvider, domainAudioOutputModeMapperProvider, audioOutputModeMapperProvider);
    // A null from the module becomes a NullPointerException here rather than a null binding.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
