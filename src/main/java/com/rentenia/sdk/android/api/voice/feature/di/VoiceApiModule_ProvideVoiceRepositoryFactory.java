package com.rentenia.sdk.android.api.voice.feature.di;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.VoiceApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.e_2;

import app.scheduling2.a_2;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

/**
 * Factory that wraps the control data source into the public VoiceApi; it holds no result, so each
 * get() calls the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceRepositoryFactory implements h_2 {
  private final VoiceApiModule module;

  private final h_2 voiceApiProvider;

  private final h_2 schedulerProvider;

  private final h_2 rxScopeProvider;

  private final h_2 pluginsProvider;

  private final h_2 deviceConfigProvider;

  private VoiceApiModule_ProvideVoiceRepositoryFactory(VoiceApiModule module,
      h_2 voiceApiProvider,
      h_2 schedulerProvider, h_2 rxScopeProvider,
      h_2 pluginsProvider, h_2 deviceConfigProvider) {
    this.module = module;
    this.voiceApiProvider = voiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginsProvider = pluginsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public VoiceApi get() {
    // Every dependency is resolved on each call; a provider that yields the wrong type fails its
    // cast here with a ClassCastException.
    return provideVoiceRepository(module, (IVoiceControlDataSource) voiceApiProvider.get(), (a_2) schedulerProvider.get(), (e_2) rxScopeProvider.get(), (p_2) pluginsProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static VoiceApiModule_ProvideVoiceRepositoryFactory create(VoiceApiModule module,
      h_2 voiceApiProvider, h_2 schedulerProvider,
      h_2 rxScopeProvider, h_2 pluginsProvider,
      h_2 deviceConfigProvider) {
    return new VoiceApiModule_ProvideVoiceRepositoryFactory(module, voiceApiProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider);
  }

  /**
   * rxScope is the only parameter marked nullable and reaches the module unchanged; the returned
   * api passes through a.a_2.y.
   */
  public static VoiceApi provideVoiceRepository(VoiceApiModule instance,
      IVoiceControlDataSource voiceApi, a_2 scheduler, @Nullable e_2 rxScope,
      p_2 plugins, DeviceConfig deviceConfig) {
    VoiceApi api = instance.provideVoiceRepository(voiceApi, scheduler, rxScope, plugins, deviceConfig);
    a.a_2.y(api);
    return api;
  }
}
