/*
 * Supplier that takes the RPC transport of protobuf lite messages out of a TransportComponent by
 * way of WearDetectionModule.Companion, rejecting a null result.
 */
package com.rentenia.sdk.android.wear.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
public final class WearDetectionModule_Companion_ProvideRpcTransportFactory implements Supplier {
  private final Supplier transportComponentProvider;

  private WearDetectionModule_Companion_ProvideRpcTransportFactory(
      Supplier transportComponentProvider) {
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // Reads the component and calls the module again on every get(); any scoping is left to
    // whoever wraps this factory.
    return provideRpcTransport((TransportComponent) transportComponentProvider.get());
  }

  public static WearDetectionModule_Companion_ProvideRpcTransportFactory create(
      Supplier transportComponentProvider) {
    return new WearDetectionModule_Companion_ProvideRpcTransportFactory(transportComponentProvider);
  }

  /**
   * Static path usable without a factory instance; get() delegates here, so both share the null
   * check.
   */
  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportComponent transportComponent) {
    ITransport<GeneratedMessageLite<?, ?>> transport = WearDetectionModule.Companion.provideRpcTransport(transportComponent);
    // A null transport from the module throws NullPointerException here instead of reaching the
    // data provider.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
