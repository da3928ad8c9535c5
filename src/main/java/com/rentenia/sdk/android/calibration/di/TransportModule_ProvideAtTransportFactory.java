/*
 * Supplies the byte[]-typed transport for the AT path by passing the transport component and the
 * optional calibration Feature to the module. Both values are read from their suppliers on each
 * get(). DaggerCalibrationComponent gives this factory an InstanceFactory for the component and a
 * nullable one for the feature, then wraps it in DoubleCheck and feeds that supplier to the four
 * AT use-case factories.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideAtTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier transportComponentProvider;

  private final Supplier calibrationFeatureProvider;

  @Override
  public ITransport<byte[]> get() {
    // The Feature cast succeeds on null, so a component built without calling calibrationFeature
    // reaches the module with a null feature.
    return provideAtTransport(module, (TransportComponent) transportComponentProvider.get(), (Feature) calibrationFeatureProvider.get());
  }

  private TransportModule_ProvideAtTransportFactory(TransportModule module,
      Supplier transportComponentProvider,
      Supplier calibrationFeatureProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.calibrationFeatureProvider = calibrationFeatureProvider;
  }

  public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
      Supplier transportComponentProvider,
      Supplier calibrationFeatureProvider) {
    return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider, calibrationFeatureProvider);
  }

  public static ITransport<byte[]> provideAtTransport(TransportModule instance,
      TransportComponent transportComponent, @Nullable Feature calibrationFeature) {
    // The feature may be null here, but the transport may not; a null return makes Dagger's check
    // throw NullPointerException.
    ITransport<byte[]> transport = instance.provideAtTransport(transportComponent, calibrationFeature);
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
