/*
 * Dagger factory for the public SideToneApi. On each get() it resolves all five suppliers eagerly,
 * casts their raw values to the expected types, and forwards them with the module to
 * SideToneApiModule.provideSideTone. In the component, the data source comes from the ApiModule
 * selection factory, so building the SideToneApi also builds the chosen data source. A null result
 * from the module is rejected before it is returned.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.SideToneApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

import dagger.internal.Preconditions;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SideToneApiModule_ProvideSideToneFactory implements Supplier {
  private final SideToneApiModule module;

  // Supplies the SideToneDataSource picked by ApiModule; get() casts its value to
  // SideToneDataSource.
  private final Supplier sideToneApiProvider;

  private final Supplier schedulerProvider;

  private final Supplier pluginsObservableProvider;

  private final Supplier rxScopeProvider;

  private final Supplier sideToneFeatureProvider;

  @Override
  public SideToneApi get() {
    // The rx scope and feature suppliers may return null; the casts pass null through, and
    // provideSideTone takes both as nullable.
    return provideSideTone(module, (SideToneDataSource) sideToneApiProvider.get(), (SchedulerProvider) schedulerProvider.get(), (Observable) pluginsObservableProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Feature) sideToneFeatureProvider.get());
  }

  private SideToneApiModule_ProvideSideToneFactory(SideToneApiModule module, Supplier sideToneApiProvider,
      Supplier schedulerProvider, Supplier pluginsObservableProvider, Supplier rxScopeProvider,
      Supplier sideToneFeatureProvider) {
    this.module = module;
    this.sideToneApiProvider = sideToneApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
  }

  public static SideToneApiModule_ProvideSideToneFactory create(SideToneApiModule module,
      Supplier sideToneApiProvider,
      Supplier schedulerProvider,
      Supplier pluginsObservableProvider,
      Supplier rxScopeProvider,
      Supplier sideToneFeatureProvider) {
    return new SideToneApiModule_ProvideSideToneFactory(module, sideToneApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, sideToneFeatureProvider);
  }

  // Being static, this can be called with already-resolved values and no suppliers; a null
  // SideToneApi from the module makes checkNotNullFromProvides throw.
  public static SideToneApi provideSideTone(SideToneApiModule instance,
      SideToneDataSource sideToneDataSource, SchedulerProvider scheduler, Observable pluginsObservable,
      @Nullable CoroutineRxScope coroutineRxScope, @Nullable Feature sideToneFeature) {
    SideToneApi api = instance.provideSideTone(sideToneDataSource, scheduler, pluginsObservable, coroutineRxScope, sideToneFeature);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
