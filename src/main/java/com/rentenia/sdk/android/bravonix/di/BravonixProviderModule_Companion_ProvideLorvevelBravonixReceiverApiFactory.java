/*
 * Turns an IBravonixDataProvider into the Lorvevel BravonixReceiverApi by passing it to
 * BravonixProviderModule.Companion. It sits between the data provider binding and the receiver
 * selection, and it reads its one supplier on every get().
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;
import com.rentenia.sdk.android.bravonix.domain.IBravonixDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory implements Supplier {
  /**
   * In the component, this is the DoubleCheck-wrapped data provider supplier, not the raw data
   * provider factory.
   */
  private final Supplier providerProvider;

  private BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory(
      Supplier providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public BravonixReceiverApi get() {
    return provideLorvevelBravonixReceiverApi((IBravonixDataProvider) providerProvider.get());
  }

  public static BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory create(
      Supplier providerProvider) {
    return new BravonixProviderModule_Companion_ProvideLorvevelBravonixReceiverApiFactory(providerProvider);
  }

  public static BravonixReceiverApi provideLorvevelBravonixReceiverApi(
      IBravonixDataProvider provider) {
    BravonixReceiverApi api = BravonixProviderModule.Companion.provideLorvevelBravonixReceiverApi(provider);
    // Rejects a null receiver API with NullPointerException.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
