/*
 * Supplies a GestureApiGroup by handing UiApiModule.provideGestureApi a Feature, which may be
 * null, together with two deferred GestureApiGroup sources. One source comes from
 * unavailableProvider and the other from atProvider. Only the Feature is resolved when get() runs.
 * The two groups are passed as Lazy handles, so the module's own code decides which of them, if
 * either, gets built.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "javax.inject.Named",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
public final class UiApiModule_ProvideGestureApiFactory implements Supplier<GestureApiGroup> {
  private final UiApiModule module;

  // This supplier may yield null. provideGestureApi marks the parameter @Nullable and passes it to
  // the module without a check.
  private final Supplier<Feature> uiFeatureProvider;

  private final Supplier<GestureApiGroup> unavailableProvider;

  private final Supplier<GestureApiGroup> atProvider;

  private UiApiModule_ProvideGestureApiFactory(UiApiModule module,
      Supplier<Feature> uiFeatureProvider,
      Supplier<GestureApiGroup> unavailableProvider,
      Supplier<GestureApiGroup> atProvider) {
    this.module = module;
    this.uiFeatureProvider = uiFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.atProvider = atProvider;
  }

  @Override
  public GestureApiGroup get() {
    // DoubleCheck.lazy wraps each supplier without calling it, so neither GestureApiGroup source
    // is resolved by this line itself. A new pair of Lazy handles is made on each get() call.
    return provideGestureApi(module, uiFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(atProvider));
  }

  public static UiApiModule_ProvideGestureApiFactory create(UiApiModule module,
      Supplier<Feature> uiFeatureProvider,
      Supplier<GestureApiGroup> unavailableProvider,
      Supplier<GestureApiGroup> atProvider) {
    return new UiApiModule_ProvideGestureApiFactory(module, uiFeatureProvider, unavailableProvider, atProvider);
  }

  public static GestureApiGroup provideGestureApi(UiApiModule instance,
      @Nullable Feature uiFeature,
      Lazy<GestureApiGroup> unavailableProvider,
      Lazy<GestureApiGroup> atApiProvider) {
    GestureApiGroup gestureApiGroup = instance.provideGestureApi(uiFeature, unavailableProvider, atApiProvider);
    // The Feature may be null, but the returned group may not: if the module returns null,
    // checkNotNull throws NullPointerException here.
    Preconditions.checkNotNull(gestureApiGroup);
    return gestureApiGroup;
  }
}
