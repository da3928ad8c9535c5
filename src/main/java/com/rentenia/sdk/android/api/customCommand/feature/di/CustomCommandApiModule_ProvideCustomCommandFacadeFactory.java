/*
 * Produces the CustomCommandApi facade by passing the module, the current feature, a lazily
 * resolved data source and a scheduler to CustomCommandApiModule.provideCustomCommandFacade. The
 * create method stores four providers, and each get call reads them and delegates through the
 * static method, whose result may be null.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di;

import dagger.Lazy;
import app.scheduling2.SchedulerProvider;
import di.core.DoubleCheck;
import javax.inject.Provider;

import com.rentenia.sdk.android.api.internal.CustomCommandApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class CustomCommandApiModule_ProvideCustomCommandFacadeFactory implements di.core.Supplier<CustomCommandApi> {
  private final CustomCommandApiModule module;

  private final Provider<Feature> customCommandFeatureProvider;

  private final Provider customCommandApiProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private CustomCommandApiModule_ProvideCustomCommandFacadeFactory(CustomCommandApiModule module,
      Provider<Feature> customCommandFeatureProvider,
      Provider customCommandApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.customCommandFeatureProvider = customCommandFeatureProvider;
    this.customCommandApiProvider = customCommandApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  @Nullable
  public CustomCommandApi get() {
    // The feature and scheduler are fetched on every get call. The data-source provider is only
    // wrapped into a Lazy, so the module decides when to resolve it. The cast throws
    // ClassCastException unless that provider is a di.core.Supplier.
    return provideCustomCommandFacade(module, customCommandFeatureProvider.get(), DoubleCheck.lazy((di.core.Supplier) customCommandApiProvider), schedulerProvider.get());
  }

  /**
   * Stores the references as given, and nothing is resolved until get.
   */
  public static CustomCommandApiModule_ProvideCustomCommandFacadeFactory create(
      CustomCommandApiModule module, Provider<Feature> customCommandFeatureProvider,
      Provider customCommandApiProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CustomCommandApiModule_ProvideCustomCommandFacadeFactory(module, customCommandFeatureProvider, customCommandApiProvider, schedulerProvider);
  }

  /**
   * The feature may be null and is passed through unchanged, as is the module's possibly null
   * return value.
   */
  @Nullable
  public static CustomCommandApi provideCustomCommandFacade(CustomCommandApiModule instance,
      @Nullable Feature customCommandFeature, Lazy customCommandApiProvider,
      SchedulerProvider scheduler) {
    return instance.provideCustomCommandFacade(customCommandFeature, customCommandApiProvider, scheduler);
  }
}
