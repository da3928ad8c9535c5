/*
 * Dagger factory that obtains a protobuf-message ITransport, typed over GeneratedMessageLite, from
 * TransportModule for the side-tone feature. Each get() resolves the nullable Feature and the
 * TransportComponent and forwards them to the module. The component wraps this factory in
 * DoubleCheck.provider and hands the result to both the rpc side-tone data provider and the info
 * data provider. A null result throws instead of being returned.
 */
package com.rentenia.sdk.android.api.sidetone.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.PROTOBUF")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideRpcTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier sideToneFeatureProvider;

  private final Supplier transportComponentProvider;

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The Feature may be null, because its supplier comes from createNullable; the cast passes
    // null through unchanged.
    return provideRpcTransport(module, (Feature) sideToneFeatureProvider.get(), (TransportComponent) transportComponentProvider.get());
  }

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier sideToneFeatureProvider, Supplier transportComponentProvider) {
    this.module = module;
    this.sideToneFeatureProvider = sideToneFeatureProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier sideToneFeatureProvider,
      Supplier transportComponentProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, sideToneFeatureProvider, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      @Nullable Feature sideToneFeature, TransportComponent transportComponent) {
    // The module's return is held as a raw ITransport, so returning it as
    // ITransport<GeneratedMessageLite<?, ?>> is an unchecked conversion covered by the class-level
    // suppression.
    ITransport transport = instance.provideRpcTransport(sideToneFeature, transportComponent);
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
