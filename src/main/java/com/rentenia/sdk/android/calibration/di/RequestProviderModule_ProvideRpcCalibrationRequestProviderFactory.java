/*
 * Supplies the request provider typed over protobuf lite messages, the RPC counterpart of the
 * byte[] one. get() reads the CalibrationDataComponent from its supplier, casts it and lets the
 * module return the provider, which is then checked for null.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.calibration.data.di.CalibrationDataComponent;
import com.rentenia.sdk.android.calibration.impl.repository.ICalibrationRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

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
public final class RequestProviderModule_ProvideRpcCalibrationRequestProviderFactory implements Supplier {
  private final RequestProviderModule module;

  private final Supplier componentProvider;

  @Override
  public ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> get() {
    // componentProvider is the same data-component supplier that the AT factory uses, so both
    // request providers come from one component.
    return provideRpcCalibrationRequestProvider(module, (CalibrationDataComponent) componentProvider.get());
  }

  private RequestProviderModule_ProvideRpcCalibrationRequestProviderFactory(
      RequestProviderModule module, Supplier componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static RequestProviderModule_ProvideRpcCalibrationRequestProviderFactory create(
      RequestProviderModule module, Supplier componentProvider) {
    return new RequestProviderModule_ProvideRpcCalibrationRequestProviderFactory(module, componentProvider);
  }

  public static ICalibrationRequestProvider<GeneratedMessageLite<?, ?>> provideRpcCalibrationRequestProvider(
      RequestProviderModule instance, CalibrationDataComponent component) {
    // The local is declared with the raw interface type and returned as the generic one through an
    // unchecked conversion, which the class-level SuppressWarnings silences. No element type is
    // checked at runtime.
    ICalibrationRequestProvider provider = instance.provideRpcCalibrationRequestProvider(component);
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
