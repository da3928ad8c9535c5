package com.rentenia.sdk.android.api.sidetone.feature.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

/**
 * The PROTOBUF qualifier separates this protobuf transport from the SIMPLEBYTES byte-array binding
 * of the same ITransport type.
 */
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.PROTOBUF")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideRpcTransportFactory implements h_2 {
  private final TransportModule module;

  private final h_2 sideToneFeatureProvider;

  private final h_2 transportComponentProvider;

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideRpcTransport(module, (Feature) sideToneFeatureProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      h_2 sideToneFeatureProvider, h_2 transportComponentProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      h_2 sideToneFeatureProvider,
      h_2 transportComponentProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, sideToneFeatureProvider, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      @Nullable Feature sideToneFeature, TransportComponent transportComponent) {
    // This is held as a raw ITransport, so returning it as ITransport<GeneratedMessageLite<?, ?>>
    // is an unchecked conversion, silenced by the class-level SuppressWarnings.
    ITransport transport = instance.provideRpcTransport(sideToneFeature, transportComponent);
    a_2.y(transport);
    return transport;
  }
}
