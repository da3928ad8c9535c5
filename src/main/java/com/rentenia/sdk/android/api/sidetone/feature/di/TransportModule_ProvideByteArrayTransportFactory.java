package com.rentenia.sdk.android.api.sidetone.feature.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * The SIMPLEBYTES qualifier separates this ITransport<byte[]> binding from the PROTOBUF transport
 * built by the sibling factory.
 */
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideByteArrayTransportFactory implements h_2 {
  private final TransportModule module;

  private final h_2 sideToneFeatureProvider;

  private final h_2 transportComponentProvider;

  @Override
  public ITransport<byte[]> get() {
    return provideByteArrayTransport(module, (Feature) sideToneFeatureProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  private TransportModule_ProvideByteArrayTransportFactory(TransportModule module,
      h_2 sideToneFeatureProvider, h_2 transportComponentProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideByteArrayTransportFactory create(TransportModule module,
      h_2 sideToneFeatureProvider,
      h_2 transportComponentProvider) {
    return new TransportModule_ProvideByteArrayTransportFactory(module, sideToneFeatureProvider, transportComponentProvider);
  }

  // Static form called by get(). A null sideToneFeature is forwarded to TransportModule unchanged.
  public static ITransport<byte[]> provideByteArrayTransport(TransportModule instance,
      @Nullable Feature sideToneFeature, TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideByteArrayTransport(sideToneFeature, transportComponent);
    a_2.y(transport);
    return transport;
  }
}
