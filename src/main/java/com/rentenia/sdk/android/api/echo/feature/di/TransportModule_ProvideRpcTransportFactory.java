/*
 * Supplies the RPC transport by asking TransportModule.provideRpcTransport to derive it from a
 * TransportComponent. get() resolves the component from its supplier on every call and forwards to
 * the static provideRpcTransport, which rejects null. DaggerEchoComponent wraps this factory in
 * DoubleCheck.doubleCheck and uses it as the transport for the echo data provider.
 */
package com.rentenia.sdk.android.api.echo.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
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
public final class TransportModule_ProvideRpcTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier transportComponentProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The raw supplier must yield a TransportComponent; anything else fails with
    // ClassCastException.
    return provideRpcTransport(module, (TransportComponent) transportComponentProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier transportComponentProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      TransportComponent transportComponent) {
    // The module's result is held as a raw ITransport and returned as a transport of message-lite
    // types. Its type argument is not checked at runtime.
    ITransport transport = instance.provideRpcTransport(transportComponent);
    // This throws NullPointerException when the module yields no transport.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
