/*
 * Supplies the CalibrationDataComponent by calling the module's no-argument
 * provideCalibrationDataComponent. Each get() calls the module again, so any reuse depends on the
 * caller. DaggerCalibrationComponent wraps this factory in DoubleCheck and passes the wrapped
 * supplier to both the AT and the RPC request-provider factories.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.data.di.CalibrationDataComponent;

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
public final class RequestProviderModule_ProvideCalibrationDataComponentFactory implements Supplier {
  private final RequestProviderModule module;

  @Override
  public CalibrationDataComponent get() {
    return provideCalibrationDataComponent(module);
  }

  private RequestProviderModule_ProvideCalibrationDataComponentFactory(
      RequestProviderModule module) {
    this.module = module;
  }

  public static RequestProviderModule_ProvideCalibrationDataComponentFactory create(
      RequestProviderModule module) {
    return new RequestProviderModule_ProvideCalibrationDataComponentFactory(module);
  }

  public static CalibrationDataComponent provideCalibrationDataComponent(
      RequestProviderModule instance) {
    CalibrationDataComponent component = instance.provideCalibrationDataComponent();
    // A null component from the module makes Dagger's check throw NullPointerException, so both
    // request-provider factories can rely on receiving a non-null component.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
