/*
 * Produces the RESULT-qualified FeatureInternal by passing the selected runtime API and the
 * SchedulerProvider to FeatureApiModule.provideFeatureRepository. The module instance is held
 * directly, while the runtime API and the scheduler are read from suppliers on each get(). In
 * DaggerFeatureComponent this is the binding returned by getFeatureApi().
 */
package com.rentenia.sdk.android.api.feature.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.feature.FeatureInternal;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureApiModule_ProvideFeatureRepositoryFactory implements Supplier<FeatureInternal> {
  private final FeatureApiModule module;

  private final Supplier<FeatureInternal> featureRuntimeApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  @Override
  public FeatureInternal get() {
    // Java evaluates arguments left to right, so the runtime API is selected and built before the
    // scheduler is fetched.
    return provideFeatureRepository(module, featureRuntimeApiProvider.get(), schedulerProvider.get());
  }

  private FeatureApiModule_ProvideFeatureRepositoryFactory(FeatureApiModule module,
      Supplier<FeatureInternal> featureRuntimeApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.featureRuntimeApiProvider = featureRuntimeApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static FeatureApiModule_ProvideFeatureRepositoryFactory create(FeatureApiModule module,
      Supplier<FeatureInternal> featureRuntimeApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new FeatureApiModule_ProvideFeatureRepositoryFactory(module, featureRuntimeApiProvider, schedulerProvider);
  }

  public static FeatureInternal provideFeatureRepository(FeatureApiModule instance,
      FeatureInternal featureRuntimeApi, SchedulerProvider schedulerProvider) {
    FeatureInternal featureRepository = instance.provideFeatureRepository(featureRuntimeApi, schedulerProvider);
    // A null from the module is turned into a NullPointerException here instead of being returned
    // as the repository.
    Preconditions.checkNotNullFromProvides(featureRepository);
    return featureRepository;
  }
}
