/*
 * Supplies the RPC transport for Dolby spatial calls. It reads the TransportComponent from its
 * supplier, passes it to DolbySpatialModule.Companion.provideRpcTransport, and rejects a null
 * result.
 */
package com.rentenia.sdk.android.device.dolby.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideRpcTransportFactory implements Supplier {
  private final Supplier transportComponentProvider;

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The supplier is read on every get(), so whatever TransportComponent it currently yields is
    // used each time.
    return provideRpcTransport((TransportComponent) transportComponentProvider.get());
  }

  private DolbySpatialModule_Companion_ProvideRpcTransportFactory(
      Supplier transportComponentProvider) {
    this.transportComponentProvider= transportComponentProvider;
  }

  public static DolbySpatialModule_Companion_ProvideRpcTransportFactory create(
      Supplier transportComponentProvider) {
    return new DolbySpatialModule_Companion_ProvideRpcTransportFactory(transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportComponent transportComponent) {
    // The module's result is held as a raw ITransport and returned as
    // ITransport<GeneratedMessageLite<?, ?>> through an unchecked conversion, so its message type
    // is not verified here.
    ITransport transport = DolbySpatialModule.Companion.provideRpcTransport(transportComponent);
    // Throws NullPointerException if the module yields null.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
