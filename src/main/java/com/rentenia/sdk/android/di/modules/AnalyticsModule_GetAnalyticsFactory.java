/*
 * Supplies the IAnalytics object by delegating to an AnalyticsModule and rejecting a null result.
 * Callers build it with create. The factory keeps no cached value, so each get() calls the module
 * method again.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.analytics.IAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_GetAnalyticsFactory implements Supplier {
  private final AnalyticsModule module;

  private AnalyticsModule_GetAnalyticsFactory(AnalyticsModule module) {
    this.module = module;
  }

  @Override
  public IAnalytics get() {
    return getAnalytics(module);
  }

  public static AnalyticsModule_GetAnalyticsFactory create(AnalyticsModule module) {
    return new AnalyticsModule_GetAnalyticsFactory(module);
  }

  public static IAnalytics getAnalytics(AnalyticsModule instance) {
    IAnalytics analytics = instance.getAnalytics();
    // Throws NullPointerException if the module returned null, so get() never yields null.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }
}
