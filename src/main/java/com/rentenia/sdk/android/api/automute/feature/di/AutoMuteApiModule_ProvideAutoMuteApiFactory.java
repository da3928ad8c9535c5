/*
 * Produces the AutoMuteApi tagged with the RESULT qualifier by passing another AutoMuteApi and a
 * SchedulerProvider to AutoMuteApiModule.provideAutoMuteApi. In the component, the input API is
 * the output of the unavailable, mock and AT selection, so this factory sits at the end of the
 * chain.
 */
package com.rentenia.sdk.android.api.automute.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.AutoMuteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoMuteApiModule_ProvideAutoMuteApiFactory implements Supplier {
  private final AutoMuteApiModule module;

  private final Supplier autoMuteApiProvider;

  private final Supplier schedulerProvider;

  private AutoMuteApiModule_ProvideAutoMuteApiFactory(AutoMuteApiModule module,
      Supplier autoMuteApiProvider, Supplier schedulerProvider) {
    this.module = module;
    this.autoMuteApiProvider = autoMuteApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AutoMuteApi get() {
    // Both inputs are fetched on every call. The component wraps this factory in
    // DoubleCheck.provider rather than calling it bare.
    return provideAutoMuteApi(module, (AutoMuteApi) autoMuteApiProvider.get(), (SchedulerProvider) schedulerProvider.get());
  }

  public static AutoMuteApiModule_ProvideAutoMuteApiFactory create(AutoMuteApiModule module,
      Supplier autoMuteApiProvider, Supplier schedulerProvider) {
    return new AutoMuteApiModule_ProvideAutoMuteApiFactory(module, autoMuteApiProvider, schedulerProvider);
  }

  public static AutoMuteApi provideAutoMuteApi(AutoMuteApiModule instance,
      AutoMuteApi autoMuteApi, SchedulerProvider schedulerProvider) {
    AutoMuteApi api = instance.provideAutoMuteApi(autoMuteApi, schedulerProvider);
    // A null from the module method becomes an immediate exception here instead of reaching
    // getAutoMuteApi callers.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
