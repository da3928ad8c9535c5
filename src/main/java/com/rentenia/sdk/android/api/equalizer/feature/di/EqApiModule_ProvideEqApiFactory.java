/*
 * Assembles the outward EqApi from the three feature APIs (GeneralEqApi, AutoEqApi and
 * ObserveTrackApi), together with a scheduler provider, a plugins Observable, an optional
 * coroutine-Rx scope, a preset mapper and an optional Feature. Unlike factories that pass Lazy
 * handles, this one resolves all eight dependency suppliers eagerly on each get(). Every
 * dependency is therefore obtained before EqApiModule.provideEqApi runs. The static provideEqApi
 * takes the same values ready-made and null-checks only the result.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi;
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi;
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi;
import com.rentenia.sdk.android.api.external.EqApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset;
import com.rentenia.sdk.android.api.model.eq.Preset;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

import dagger.internal.Preconditions;

@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "javax.inject.Named"
})
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class EqApiModule_ProvideEqApiFactory implements Supplier<EqApi> {
  private final EqApiModule module;

  private final Supplier<GeneralEqApi> generalEqApiProvider;

  private final Supplier<AutoEqApi> autoEqApiProvider;

  private final Supplier<ObserveTrackApi> observeTrackApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // Declared with the raw Observable type, so no element type is fixed at this point. Whatever
  // Observable is bound is passed straight through as pluginsObservable.
  private final Supplier<Observable> pluginsObservableProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  // Pairs model.eq.Preset with CoreEqualizerPreset, and the module receives it as
  // pluginPresetMapper.
  private final Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider;

  private final Supplier<Feature> eqFeatureProvider;

  // The eight suppliers all have distinct types, so swapping two of them in a call to create or to
  // this constructor fails to compile.
  private EqApiModule_ProvideEqApiFactory(EqApiModule module,
      Supplier<GeneralEqApi> generalEqApiProvider, Supplier<AutoEqApi> autoEqApiProvider,
      Supplier<ObserveTrackApi> observeTrackApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider,
      Supplier<Feature> eqFeatureProvider) {
    this.module = module;
    this.generalEqApiProvider = generalEqApiProvider;
    this.autoEqApiProvider = autoEqApiProvider;
    this.observeTrackApiProvider = observeTrackApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.pluginPresetMapperProvider = pluginPresetMapperProvider;
    this.eqFeatureProvider = eqFeatureProvider;
  }

  @Override
  public EqApi get() {
    // Every supplier is called on each get(), in the order listed. If one fails, for example the
    // ObserveTrackApi supplier, the call stops before the scheduler and later suppliers are
    // touched, and the module is never reached.
    return provideEqApi(module, generalEqApiProvider.get(), autoEqApiProvider.get(), observeTrackApiProvider.get(), schedulerProvider.get(), pluginsObservableProvider.get(), rxScopeProvider.get(), pluginPresetMapperProvider.get(), eqFeatureProvider.get());
  }

  public static EqApiModule_ProvideEqApiFactory create(EqApiModule module,
      Supplier<GeneralEqApi> generalEqApiProvider, Supplier<AutoEqApi> autoEqApiProvider,
      Supplier<ObserveTrackApi> observeTrackApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider,
      Supplier<Feature> eqFeatureProvider) {
    return new EqApiModule_ProvideEqApiFactory(module, generalEqApiProvider, autoEqApiProvider, observeTrackApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, pluginPresetMapperProvider, eqFeatureProvider);
  }

  // rxScope and eqFeature are marked nullable and are forwarded as they are. A null returned by
  // the module itself throws NullPointerException at checkNotNull.
  public static EqApi provideEqApi(EqApiModule instance, GeneralEqApi generalEqApi,
      AutoEqApi autoEqApi, ObserveTrackApi observeTrackApi, SchedulerProvider schedulerProvider,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope,
      Mapper<Preset, CoreEqualizerPreset> pluginPresetMapper, @Nullable Feature eqFeature) {
    EqApi api = instance.provideEqApi(generalEqApi, autoEqApi, observeTrackApi, schedulerProvider, pluginsObservable, rxScope, pluginPresetMapper, eqFeature);
    Preconditions.checkNotNull(api);
    return api;
  }
}
