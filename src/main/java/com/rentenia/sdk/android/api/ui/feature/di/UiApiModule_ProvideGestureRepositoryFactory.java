/*
 * Supplies the RESULT-qualified GestureApi. It resolves a GestureApiGroup and a SchedulerProvider
 * and passes both to UiApiModule.provideGestureRepository. create only stores the suppliers. Each
 * get() resolves them again, and the static provideGestureRepository throws if the module returns
 * null.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.GestureApi;
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class UiApiModule_ProvideGestureRepositoryFactory implements Supplier<GestureApi> {
  private final UiApiModule module;

  private final Supplier<GestureApiGroup> gestureApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private UiApiModule_ProvideGestureRepositoryFactory(UiApiModule module,
      Supplier<GestureApiGroup> gestureApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.gestureApiProvider = gestureApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GestureApi get() {
    // The group is resolved before the scheduler provider, and both are resolved on every call. No
    // GestureApi is cached in this factory.
    return provideGestureRepository(module, gestureApiProvider.get(), schedulerProvider.get());
  }

  public static UiApiModule_ProvideGestureRepositoryFactory create(UiApiModule module,
      Supplier<GestureApiGroup> gestureApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new UiApiModule_ProvideGestureRepositoryFactory(module, gestureApiProvider, schedulerProvider);
  }

  public static GestureApi provideGestureRepository(UiApiModule instance, GestureApiGroup gestureApi,
      SchedulerProvider schedulerProvider) {
    GestureApi gestureApi1 = instance.provideGestureRepository(gestureApi, schedulerProvider);
    // If the module returns null, checkNotNull throws NullPointerException here, so get() never
    // returns null.
    Preconditions.checkNotNull(gestureApi1);
    return gestureApi1;
  }
}
