/*
 * Supplies the UiApi binding by asking ApiFactoryModule to build it from a UiComponent. get
 * resolves the component from its supplier each time and passes it through the static
 * provideUiApi, which rejects a null result.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.UiApi;
import com.rentenia.sdk.android.api.ui.feature.di.UiComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import di.core.Supplier;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class ApiFactoryModule_ProvideUiApiFactory implements Supplier<UiApi> {
  private final ApiFactoryModule module;

  /**
   * Queried on every get call rather than once at construction, so the UiComponent is resolved
   * lazily.
   */
  private final Supplier<UiComponent> uiComponentProvider;

  private ApiFactoryModule_ProvideUiApiFactory(ApiFactoryModule module,
      Supplier<UiComponent> uiComponentProvider) {
    this.module = module;
    this.uiComponentProvider = uiComponentProvider;
  }

  @Override
  public UiApi get() {
    return provideUiApi(module, uiComponentProvider.get());
  }

  public static ApiFactoryModule_ProvideUiApiFactory create(ApiFactoryModule module,
      Supplier<UiComponent> uiComponentProvider) {
    return new ApiFactoryModule_ProvideUiApiFactory(module, uiComponentProvider);
  }

  public static UiApi provideUiApi(ApiFactoryModule instance, UiComponent uiComponent) {
    UiApi api = instance.provideUiApi(uiComponent);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
