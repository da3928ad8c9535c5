/*
 * Supplies the byte[]-typed calibration request provider by handing a CalibrationDataComponent to
 * the module. The component is read from its supplier on each get(), and the result must be
 * non-null or Dagger's check throws NullPointerException. DaggerCalibrationComponent passes the
 * same data-component supplier here and to the RPC counterpart.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.data.di.CalibrationDataComponent;
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;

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
public final class RequestProviderModule_ProvideAtCalibrationRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private final Supplier componentProvider;

  @Override
  public ICalibrationRequestProvider<byte[]> get() {
    // The raw supplier's result is cast to CalibrationDataComponent; a supplier of another type
    // fails here with ClassCastException.
    return provideAtCalibrationRequestProvider(module, (CalibrationDataComponent) componentProvider.get());
  }

  private RequestProviderModule_ProvideAtCalibrationRequestProviderFactory(
      RequestProviderModule module, Supplier componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static RequestProviderModule_ProvideAtCalibrationRequestProviderFactory create(
      RequestProviderModule module, Supplier componentProvider) {
    return new RequestProviderModule_ProvideAtCalibrationRequestProviderFactory(module, componentProvider);
  }

  public static ICalibrationRequestProvider<byte[]> provideAtCalibrationRequestProvider(
      RequestProviderModule instance, CalibrationDataComponent component) {
    // The module receives the component and returns the provider. The non-null check below applies
    // to whatever it returns.
    ICalibrationRequestProvider<byte[]> provider = instance.provideAtCalibrationRequestProvider(component);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
