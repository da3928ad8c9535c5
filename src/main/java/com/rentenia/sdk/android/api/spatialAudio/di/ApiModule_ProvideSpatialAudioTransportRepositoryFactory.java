/*
 * Supplies a SpatialAudioApi that ApiModule.provideSpatialAudioTransportRepository builds from
 * another SpatialAudioApi, a scheduler provider, a plugins Observable, an optional coroutine Rx
 * scope and an optional Feature. The input API comes from spatialAudioApiProvider, so this factory
 * sits one step after whatever supplies that API and returns what the module builds from it. get
 * resolves all five suppliers on every call and passes the values, cast from raw types, to the
 * static method, which calls the module and rejects a null result.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.SpatialAudioApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.Preconditions;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ApiModule_ProvideSpatialAudioTransportRepositoryFactory implements Supplier {
  private final ApiModule module;

  private final Supplier spatialAudioApiProvider;

  private final Supplier schedulerProvider;

  private final Supplier pluginsObservableProvider;

  private final Supplier rxScopeProvider;

  private final Supplier featureProvider;

  private ApiModule_ProvideSpatialAudioTransportRepositoryFactory(ApiModule module,
      Supplier spatialAudioApiProvider,
      Supplier schedulerProvider,
      Supplier pluginsObservableProvider,
      Supplier rxScopeProvider, Supplier featureProvider) {
    this.module = module;
    this.spatialAudioApiProvider = spatialAudioApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public SpatialAudioApi get() {
    // All five suppliers are resolved before the module is called, so a failure in any of them,
    // including in building the inner API, surfaces here.
    return provideSpatialAudioTransportRepository(module, (SpatialAudioApi) spatialAudioApiProvider.get(), (SchedulerProvider) schedulerProvider.get(), (Observable) pluginsObservableProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Feature) featureProvider.get());
  }

  public static ApiModule_ProvideSpatialAudioTransportRepositoryFactory create(ApiModule module,
      Supplier spatialAudioApiProvider,
      Supplier schedulerProvider,
      Supplier pluginsObservableProvider,
      Supplier rxScopeProvider, Supplier featureProvider) {
    return new ApiModule_ProvideSpatialAudioTransportRepositoryFactory(module, spatialAudioApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, featureProvider);
  }

  public static SpatialAudioApi provideSpatialAudioTransportRepository(ApiModule instance,
      SpatialAudioApi spatialAudioApi, SchedulerProvider schedulerProvider,
      Observable pluginsObservable, @Nullable CoroutineRxScope rxScope,
      @Nullable Feature feature) {
    SpatialAudioApi transportRepository = instance.provideSpatialAudioTransportRepository(spatialAudioApi, schedulerProvider, pluginsObservable, rxScope, feature);
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(transportRepository);
    return transportRepository;
  }
}
