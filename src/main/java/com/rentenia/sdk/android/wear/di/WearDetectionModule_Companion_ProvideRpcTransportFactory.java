package com.rentenia.sdk.android.wear.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
public final class WearDetectionModule_Companion_ProvideRpcTransportFactory implements h_2 {
  private final h_2 transportComponentProvider;

  private WearDetectionModule_Companion_ProvideRpcTransportFactory(
      h_2 transportComponentProvider) {
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // Keeps no result; each call asks transportComponentProvider again and casts the value to
    // TransportComponent.
    return provideRpcTransport((TransportComponent) transportComponentProvider.get());
  }

  public static WearDetectionModule_Companion_ProvideRpcTransportFactory create(
      h_2 transportComponentProvider) {
    return new WearDetectionModule_Companion_ProvideRpcTransportFactory(transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportComponent transportComponent) {
    // The transport from WearDetectionModule.Companion passes through a_2.y before it is returned.
    ITransport<GeneratedMessageLite<?, ?>> transport = WearDetectionModule.Companion.provideRpcTransport(transportComponent);
    a_2.y(transport);
    return transport;
  }
}
