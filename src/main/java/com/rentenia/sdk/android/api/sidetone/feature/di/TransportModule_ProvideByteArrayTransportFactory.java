/*
 * Dagger factory that obtains a byte-array ITransport for side tone from TransportModule, given
 * the optional side-tone Feature and the TransportComponent. Each get() resolves both suppliers
 * and calls the module; the component wraps this factory in DoubleCheck.provider and feeds the
 * result to the race main and partner data providers. A null transport from the module is rejected
 * rather than returned.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideByteArrayTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier sideToneFeatureProvider;

  private final Supplier transportComponentProvider;

  @Override
  public ITransport<byte[]> get() {
    // The Feature may be null here, since the component builds its supplier with createNullable;
    // the TransportComponent supplier comes from a non-null builder input.
    return provideByteArrayTransport(module, (Feature) sideToneFeatureProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  private TransportModule_ProvideByteArrayTransportFactory(TransportModule module,
      Supplier sideToneFeatureProvider, Supplier transportComponentProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideByteArrayTransportFactory create(TransportModule module,
      Supplier sideToneFeatureProvider,
      Supplier transportComponentProvider) {
    return new TransportModule_ProvideByteArrayTransportFactory(module, sideToneFeatureProvider, transportComponentProvider);
  }

  public static ITransport<byte[]> provideByteArrayTransport(TransportModule instance,
      @Nullable Feature sideToneFeature, TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideByteArrayTransport(sideToneFeature, transportComponent);
    // Throws if the module returns null, so consumers do not receive a null transport.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
