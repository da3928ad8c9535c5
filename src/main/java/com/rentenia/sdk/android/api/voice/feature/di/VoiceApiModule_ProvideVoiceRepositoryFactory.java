/*
 * Builds the VoiceApi on each get call by pulling five dependencies from their suppliers and
 * passing them to VoiceApiModule.provideVoiceRepository. The five are the control data source, a
 * SchedulerProvider, a CoroutineRxScope, an Observable of plugins and the DeviceConfig. All five
 * are resolved eagerly and in that order. The module's result is checked for null before it is
 * returned.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import dagger.internal.Preconditions;
import di.core.Supplier;

import com.rentenia.sdk.android.api.external.VoiceApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource;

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
public final class VoiceApiModule_ProvideVoiceRepositoryFactory implements Supplier {
  private final VoiceApiModule module;

  /**
   * Expected to yield an IVoiceControlDataSource; otherwise the cast in get fails with
   * ClassCastException.
   */
  private final Supplier voiceApiProvider;

  private final Supplier schedulerProvider;

  private final Supplier rxScopeProvider;

  /**
   * Its value is passed on as a raw Observable, so the element type is not checked here.
   */
  private final Supplier pluginsProvider;

  private final Supplier deviceConfigProvider;

  private VoiceApiModule_ProvideVoiceRepositoryFactory(VoiceApiModule module,
      Supplier voiceApiProvider,
      Supplier schedulerProvider, Supplier rxScopeProvider,
      Supplier pluginsProvider, Supplier deviceConfigProvider) {
    this.module = module;
    this.voiceApiProvider = voiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginsProvider = pluginsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public VoiceApi get() {
    return provideVoiceRepository(module, (IVoiceControlDataSource) voiceApiProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Observable) pluginsProvider.get(), (DeviceConfig) deviceConfigProvider.get());
  }

  public static VoiceApiModule_ProvideVoiceRepositoryFactory create(VoiceApiModule module,
      Supplier voiceApiProvider, Supplier schedulerProvider,
      Supplier rxScopeProvider, Supplier pluginsProvider,
      Supplier deviceConfigProvider) {
    return new VoiceApiModule_ProvideVoiceRepositoryFactory(module, voiceApiProvider, schedulerProvider, rxScopeProvider, pluginsProvider, deviceConfigProvider);
  }

  public static VoiceApi provideVoiceRepository(VoiceApiModule instance,
      IVoiceControlDataSource voiceApi, SchedulerProvider scheduler, @Nullable CoroutineRxScope rxScope,
      Observable plugins, DeviceConfig deviceConfig) {
    VoiceApi api = instance.provideVoiceRepository(voiceApi, scheduler, rxScope, plugins, deviceConfig);
    // Rejects a null VoiceApi with NullPointerException, so the rx scope may be null but the
    // result may not.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
