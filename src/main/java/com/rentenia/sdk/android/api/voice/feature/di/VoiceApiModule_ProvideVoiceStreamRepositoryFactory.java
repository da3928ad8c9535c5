/*
 * Builds the VoiceStreamApi on each get by resolving the IVoiceStreamDataSource,
 * SchedulerProvider, CoroutineRxScope, plugin Observable and DeviceConfig from their suppliers. It
 * passes them to VoiceApiModule.provideVoiceStreamRepository. It mirrors the VoiceApi repository
 * factory, with the stream data source in place of the control one. The result is null-checked,
 * and only the rx scope argument may be null.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import dagger.internal.Preconditions;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.VoiceStreamApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceStreamDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class VoiceApiModule_ProvideVoiceStreamRepositoryFactory implements Supplier {
  private final VoiceApiModule module;

  /**
   * Must yield an IVoiceStreamDataSource; the cast in get enforces this with ClassCastException.
   */
  private final Supplier voiceStreamProvider;

  private final Supplier schedulerProvider;

  private final Supplier rxScopeProvider;

  private final Supplier pluginsProvider;

  private final Supplier deviceConfigProvider;

  /**
   * Private, so create is the only way to build one.
   */
  private VoiceApiModule_ProvideVoiceStreamRepositoryFactory(VoiceApiModule module,
      Supplier voiceStreamProvider,
      Supplier schedulerProvider, Supplier rxScopeProvider,
      Supplier pluginsProvider, Supplier deviceConfigProvider) {
    this.module = module;
    this.voiceStreamProvider = voiceStreamProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginsProvider = pluginsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public VoiceStreamApi get() {
    // All five suppliers are called in argument order every time. Nothing is kept here, so
    // repeated get calls query every supplier and call the module again.
    return provideVoiceStreamRepository(module, (IVoiceStreamDataSource) voiceStreamProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Observable) pluginsProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static VoiceApiModule_ProvideVoiceStreamRepositoryFactory create(VoiceApiModule module,
      Supplier voiceStreamProvider, Supplier schedulerProvider,
      Supplier rxScopeProvider, Supplier pluginsProvider,
      Supplier deviceConfigProvider) {
    return new VoiceApiModule_ProvideVoiceStreamRepositoryFactory(module, voiceStreamProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider);
  }

  public static VoiceStreamApi provideVoiceStreamRepository(VoiceApiModule instance,
      IVoiceStreamDataSource voiceStreamDataSource, SchedulerProvider scheduler, @Nullable CoroutineRxScope rxScope,
      Observable plugins, DeviceConfig deviceConfig) {
    VoiceStreamApi api = instance.provideVoiceStreamRepository(voiceStreamDataSource, scheduler, rxScope, plugins, deviceConfig);
    // A null VoiceStreamApi from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
