package com.rentenia.sdk.android.device.dolby.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the RPC transport taken from the TransportComponent.
 */
@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DolbySpatialModule_Companion_ProvideRpcTransportFactory implements h_2 {
  private final h_2 transportComponentProvider;

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideRpcTransport((TransportComponent) transportComponentProvider.get());
  }

  private DolbySpatialModule_Companion_ProvideRpcTransportFactory(
      h_2 transportComponentProvider) {
    this.transportComponentProvider= transportComponentProvider;
  }

  public static DolbySpatialModule_Companion_ProvideRpcTransportFactory create(
      h_2 transportComponentProvider) {
    return new DolbySpatialModule_Companion_ProvideRpcTransportFactory(transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportComponent transportComponent) {
    // The module's result is held as a raw ITransport and returned under the generic type. That is
    // an unchecked conversion, so the message type is not checked at runtime.
    ITransport transport = DolbySpatialModule.Companion.provideRpcTransport(transportComponent);
    a_2.y(transport);
    return transport;
  }
}
