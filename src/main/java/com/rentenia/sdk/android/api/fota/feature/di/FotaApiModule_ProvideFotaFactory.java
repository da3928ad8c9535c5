/*
 * Supplies the public FotaApi that DaggerFotaComponent.getFota returns, built by
 * FotaApiModule.provideFota. Each get resolves all six suppliers right away: internal api,
 * status-check api, scheduler, plugins Observable, optional coroutine scope and optional Feature.
 * It passes the values to the static provideFota, which rejects a null FotaApi. The nullable scope
 * and feature reach the module unchanged.
 */
package com.rentenia.sdk.android.api.fota.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.FotaApi;
import com.rentenia.sdk.android.api.fota.feature.api.CheckStatusApi;
import com.rentenia.sdk.android.api.fota.feature.api.FotaApiInternal;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaApiModule_ProvideFotaFactory implements Supplier<FotaApi> {
  private final FotaApiModule module;

  // Named fotaDataSource here; in DaggerFotaComponent it is the FotaApiInternal supplier from
  // provideFotaApiProvider.
  private final Supplier<FotaApiInternal> fotaDataSourceProvider;

  // In DaggerFotaComponent this is the status-check api wired to the vendor-based provider.
  private final Supplier<CheckStatusApi> checkStatusApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  // The plugins Observable that the builder requires; it is passed through without changes.
  private final Supplier<Observable> pluginsObservableProvider;

  // Backed by a nullable InstanceFactory in DaggerFotaComponent, so get() may return null.
  private final Supplier<CoroutineRxScope> rxScopeProvider;

  // Also nullable; the same feature supplier also feeds the internal api binding.
  private final Supplier<Feature> fotaFeatureProvider;

  private FotaApiModule_ProvideFotaFactory(FotaApiModule module,
      Supplier<FotaApiInternal> fotaDataSourceProvider,
      Supplier<CheckStatusApi> checkStatusApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<Feature> fotaFeatureProvider) {
    this.module = module;
    this.fotaDataSourceProvider = fotaDataSourceProvider;
    this.checkStatusApiProvider = checkStatusApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.fotaFeatureProvider = fotaFeatureProvider;
  }

  @Override
  public FotaApi get() {
    // Resolving the internal api here may run its own factory, and that factory still leaves the
    // chipset provider deferred behind its Lazy.
    return provideFota(module, fotaDataSourceProvider.get(), checkStatusApiProvider.get(), schedulerProvider.get(), pluginsObservableProvider.get(), rxScopeProvider.get(), fotaFeatureProvider.get());
  }

  public static FotaApiModule_ProvideFotaFactory create(FotaApiModule module,
      Supplier<FotaApiInternal> fotaDataSourceProvider,
      Supplier<CheckStatusApi> checkStatusApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider, Supplier<Feature> fotaFeatureProvider) {
    return new FotaApiModule_ProvideFotaFactory(module, fotaDataSourceProvider, checkStatusApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, fotaFeatureProvider);
  }

  // rxScope and fotaFeature may be null; the module is expected to handle their absence.
  public static FotaApi provideFota(FotaApiModule instance, FotaApiInternal fotaDataSource,
      CheckStatusApi checkStatusApi, SchedulerProvider scheduler, Observable pluginsObservable,
      @Nullable CoroutineRxScope rxScope, @Nullable Feature fotaFeature) {
    FotaApi fotaApi = instance.provideFota(fotaDataSource, checkStatusApi, scheduler, pluginsObservable, rxScope, fotaFeature);
    // Throws NullPointerException if the module returns null, so getFota never hands a null
    // FotaApi to callers.
    Preconditions.checkNotNullFromProvides(fotaApi);
    return fotaApi;
  }
}
