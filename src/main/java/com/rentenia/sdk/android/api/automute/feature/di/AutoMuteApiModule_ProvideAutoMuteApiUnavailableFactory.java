/*
 * Builds the AutoMuteApi that AutoMuteApiModule.provideAutoMuteApiUnavailable selects from the
 * optional auto-mute Feature and three candidates: the unavailable, mock and AT implementations.
 * Only the Feature is resolved before the call. The three candidates are passed as dagger.Lazy
 * handles made by DoubleCheck.lazy, which leaves it to the module to decide which of them, if any,
 * to get().
 */
package com.rentenia.sdk.android.api.automute.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.AutoMuteApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.android.transport.annotation.AT"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoMuteApiModule_ProvideAutoMuteApiUnavailableFactory implements Supplier {
  private final AutoMuteApiModule module;

  // May yield null: the component creates it with InstanceFactory.createNullable, and the provide
  // method's parameter is @Nullable.
  private final Supplier autoMuteFeatureProvider;

  private final Supplier unavailableProvider;

  private final Supplier mockProvider;

  private final Supplier atProvider;

  private AutoMuteApiModule_ProvideAutoMuteApiUnavailableFactory(AutoMuteApiModule module,
      Supplier autoMuteFeatureProvider, Supplier unavailableProvider,
      Supplier mockProvider, Supplier atProvider) {
    this.module = module;
    this.autoMuteFeatureProvider = autoMuteFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.mockProvider = mockProvider;
    this.atProvider = atProvider;
  }

  @Override
  public AutoMuteApi get() {
    // Only the Feature is cast. The Lazy handles are raw, so the module receives untyped handles
    // and must cast whatever it obtains from them.
    return provideAutoMuteApiUnavailable(module, (Feature) autoMuteFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider));
  }

  public static AutoMuteApiModule_ProvideAutoMuteApiUnavailableFactory create(
      AutoMuteApiModule module, Supplier autoMuteFeatureProvider,
      Supplier unavailableProvider, Supplier mockProvider,
      Supplier atProvider) {
    return new AutoMuteApiModule_ProvideAutoMuteApiUnavailableFactory(module, autoMuteFeatureProvider, unavailableProvider, mockProvider, atProvider);
  }

  public static AutoMuteApi provideAutoMuteApiUnavailable(AutoMuteApiModule instance,
      @Nullable Feature autoMuteFeature, Lazy unavailableProvider, Lazy mock,
      Lazy at) {
    AutoMuteApi api = instance.provideAutoMuteApiUnavailable(autoMuteFeature, unavailableProvider, mock, at);
    // A null Feature is accepted as input, but a null API as output is rejected here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
