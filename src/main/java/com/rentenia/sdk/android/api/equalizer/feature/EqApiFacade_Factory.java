/*
 * Dagger factory that assembles EqApiFacade from eight suppliers: general, auto and
 * track-observing EQ APIs, a scheduler provider, a raw Observable, a coroutine-to-Rx scope, a
 * mapper from model Preset to CoreEqualizerPreset, and a Feature. The factory stores the suppliers
 * untouched; each get call reads all eight in declaration order and constructs a new facade, so
 * whether any dependency is shared is decided by the suppliers passed to create.
 */
package com.rentenia.sdk.android.api.equalizer.feature;

import di.core.Supplier;

import com.rentenia.sdk.android.api.equalizer.feature.api.AutoEqApi;
import com.rentenia.sdk.android.api.equalizer.feature.api.GeneralEqApi;
import com.rentenia.sdk.android.api.equalizer.feature.api.ObserveTrackApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset;
import com.rentenia.sdk.android.api.model.eq.Preset;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import calrelix.CoroutineRxScope;
import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EqApiFacade_Factory implements Supplier<EqApiFacade> {
  private final Supplier<GeneralEqApi> generalEqApiProvider;

  private final Supplier<AutoEqApi> autoEqApiProvider;

  private final Supplier<ObserveTrackApi> observeTrackApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  /**
   * Raw Observable with no element type, so nothing here checks what it emits; it reaches the
   * facade as the plugins argument.
   */
  private final Supplier<Observable> pluginsObservableProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  private final Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider;

  private final Supplier<Feature> eqFeatureProvider;

  private EqApiFacade_Factory(Supplier<GeneralEqApi> generalEqApiProvider,
      Supplier<AutoEqApi> autoEqApiProvider, Supplier<ObserveTrackApi> observeTrackApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider,
      Supplier<Feature> eqFeatureProvider) {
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
  public EqApiFacade get() {
    // Each supplier is called exactly once per get; if any supplier throws, the exception
    // propagates and no facade is constructed.
    return newInstance(generalEqApiProvider.get(), autoEqApiProvider.get(), observeTrackApiProvider.get(), schedulerProvider.get(), pluginsObservableProvider.get(), rxScopeProvider.get(), pluginPresetMapperProvider.get(), eqFeatureProvider.get());
  }

  /**
   * The only public way to obtain this factory, since the constructor is private; no supplier is
   * invoked here.
   */
  public static EqApiFacade_Factory create(Supplier<GeneralEqApi> generalEqApiProvider,
      Supplier<AutoEqApi> autoEqApiProvider, Supplier<ObserveTrackApi> observeTrackApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Mapper<Preset, CoreEqualizerPreset>> pluginPresetMapperProvider,
      Supplier<Feature> eqFeatureProvider) {
    return new EqApiFacade_Factory(generalEqApiProvider, autoEqApiProvider, observeTrackApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, pluginPresetMapperProvider, eqFeatureProvider);
  }

  /**
   * Builds a facade directly from ready dependencies; rxScope and eqFeature may be null, while the
   * other six parameters carry no such marking.
   */
  public static EqApiFacade newInstance(GeneralEqApi generalEqApi, AutoEqApi autoEqApi,
      ObserveTrackApi observeTrackApi, SchedulerProvider schedulerProvider,
      Observable plugins, @Nullable CoroutineRxScope rxScope,
      Mapper<Preset, CoreEqualizerPreset> pluginPresetMapper, @Nullable Feature eqFeature) {
    return new EqApiFacade(generalEqApi, autoEqApi, observeTrackApi, schedulerProvider, plugins, rxScope, pluginPresetMapper, eqFeature);
  }
}
