/*
 * Gives dependency injection a scheduler provider; create() and get() are the entry points, and
 * both end in the static provideSchedulerProvider().
 */
package com.rentenia.sdk.di;

import app.scheduling2.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import di.core.Supplier;

/**
 * Factory of SchedulersModule.provideSchedulerProvider: one shared instance, and each get()
 * asks the module for a new scheduler provider.
 */
@DaggerGenerated
public final class SchedulersModule_Companion_ProvideSchedulerProviderFactory implements Supplier {
  /**
   * Built once when the class loads; the factory has no fields, so every caller can share this one
   * object.
   */
  private static final SchedulersModule_Companion_ProvideSchedulerProviderFactory INSTANCE =
      new SchedulersModule_Companion_ProvideSchedulerProviderFactory();

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider();
  }

  public static SchedulersModule_Companion_ProvideSchedulerProviderFactory create() {
    return INSTANCE;
  }

  public static SchedulerProvider provideSchedulerProvider() {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(SchedulersModule.Companion.provideSchedulerProvider());
  }
}
