package com.rentenia.sdk.android.api.sidetone.feature.di;

import Ur.h_2;

import com.rentenia.sdk.android.api.external.SideToneApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import vu.p_2;

import a.a_2;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SideToneApiModule_ProvideSideToneFactory implements h_2 {
  private final SideToneApiModule module;

  private final h_2 sideToneApiProvider;

  private final h_2 schedulerProvider;

  private final h_2 pluginsObservableProvider;

  private final h_2 rxScopeProvider;

  private final h_2 sideToneFeatureProvider;

  @Override
  public SideToneApi get() {
    return provideSideTone(module, (SideToneDataSource) sideToneApiProvider.get(), (SchedulerProvider) schedulerProvider.get(), (p_2) pluginsObservableProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Feature) sideToneFeatureProvider.get());
  }

  // Private: instances come only from create(), which takes the providers in this same order.
  private SideToneApiModule_ProvideSideToneFactory(SideToneApiModule module, h_2 sideToneApiProvider,
      h_2 schedulerProvider, h_2 pluginsObservableProvider, h_2 rxScopeProvider,
      h_2 sideToneFeatureProvider) {
    this.module = module;
    this.sideToneApiProvider = sideToneApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
  }

  public static SideToneApiModule_ProvideSideToneFactory create(SideToneApiModule module,
      h_2 sideToneApiProvider,
      h_2 schedulerProvider,
      h_2 pluginsObservableProvider,
      h_2 rxScopeProvider,
      h_2 sideToneFeatureProvider) {
    return new SideToneApiModule_ProvideSideToneFactory(module, sideToneApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, sideToneFeatureProvider);
  }

  // Static form called by get(). The builder rejects null scheduler and plugins, so through the
  // component shown only coroutineRxScope and sideToneFeature can arrive null.
  public static SideToneApi provideSideTone(SideToneApiModule instance,
      SideToneDataSource sideToneDataSource, SchedulerProvider scheduler, p_2 pluginsObservable,
      @Nullable CoroutineRxScope coroutineRxScope, @Nullable Feature sideToneFeature) {
    SideToneApi api = instance.provideSideTone(sideToneDataSource, scheduler, pluginsObservable, coroutineRxScope, sideToneFeature);
    a_2.y(api);
    return api;
  }
}
