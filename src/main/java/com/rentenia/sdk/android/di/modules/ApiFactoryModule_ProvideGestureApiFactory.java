/*
 * Supplies a GestureApi from a single UiComponent, unlike the sibling factories that draw on
 * device configuration and transport. get() resolves the UI component supplier and passes it to
 * the static provideGestureApi. That method asks the held ApiFactoryModule for the API and throws
 * NullPointerException if it returns null.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.GestureApi;
import com.rentenia.sdk.android.api.ui.feature.di.UiComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiFactoryModule_ProvideGestureApiFactory implements Supplier<GestureApi> {
  private final ApiFactoryModule module;

  private final Supplier<UiComponent> uiComponentProvider;

  private ApiFactoryModule_ProvideGestureApiFactory(ApiFactoryModule module,
      Supplier<UiComponent> uiComponentProvider) {
    this.module = module;
    this.uiComponentProvider = uiComponentProvider;
  }

  @Override
  public GestureApi get() {
    // Every call resolves the UI component again and calls the module again; no instance is kept
    // here.
    return provideGestureApi(module, uiComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideGestureApiFactory create(ApiFactoryModule module,
      Supplier<UiComponent> uiComponentProvider) {
    return new ApiFactoryModule_ProvideGestureApiFactory(module, uiComponentProvider);
  }

  public static GestureApi provideGestureApi(ApiFactoryModule instance,
      UiComponent uiComponent) {
    GestureApi api = instance.provideGestureApi(uiComponent);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
