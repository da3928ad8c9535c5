package com.rentenia.sdk.android.api.voice.feature.di;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.VoiceStreamApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.e_2;

import app.scheduling2.a_2;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

/**
 * Factory that wraps the stream data source into the public VoiceStreamApi; it keeps no result, so
 * each get() calls the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceStreamRepositoryFactory implements h_2 {
  private final VoiceApiModule module;

  private final h_2 voiceStreamProvider;

  private final h_2 schedulerProvider;

  private final h_2 rxScopeProvider;

  private final h_2 pluginsProvider;

  private final h_2 deviceConfigProvider;

  private VoiceApiModule_ProvideVoiceStreamRepositoryFactory(VoiceApiModule module,
      h_2 voiceStreamProvider,
      h_2 schedulerProvider, h_2 rxScopeProvider,
      h_2 pluginsProvider, h_2 deviceConfigProvider) {
    this.module = module;
    this.voiceStreamProvider = voiceStreamProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginsProvider = pluginsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public VoiceStreamApi get() {
    // All five dependencies are resolved on every call; a provider of the wrong type fails the
    // matching cast here.
    return provideVoiceStreamRepository(module, (IVoiceStreamDataSource) voiceStreamProvider.get(), (a_2) schedulerProvider.get(), (e_2) rxScopeProvider.get(), (p_2) pluginsProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static VoiceApiModule_ProvideVoiceStreamRepositoryFactory create(VoiceApiModule module,
      h_2 voiceStreamProvider, h_2 schedulerProvider,
      h_2 rxScopeProvider, h_2 pluginsProvider,
      h_2 deviceConfigProvider) {
    return new VoiceApiModule_ProvideVoiceStreamRepositoryFactory(module, voiceStreamProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider);
  }

  /**
   * rxScope may be null and reaches the module as given; the api goes through a.a_2.y before it is
   * returned.
   */
  public static VoiceStreamApi provideVoiceStreamRepository(VoiceApiModule instance,
      IVoiceStreamDataSource voiceStreamDataSource, a_2 scheduler, @Nullable e_2 rxScope,
      p_2 plugins, DeviceConfig deviceConfig) {
    VoiceStreamApi api = instance.provideVoiceStreamRepository(voiceStreamDataSource, scheduler, rxScope, plugins, deviceConfig);
    a.a_2.y(api);
    return api;
  }
}
