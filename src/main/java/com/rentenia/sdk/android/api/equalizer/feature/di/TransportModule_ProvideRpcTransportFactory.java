/*
 * Supplies the RPC ITransport, typed over protobuf GeneratedMessageLite messages, by passing the
 * TransportComponent resolved on each get() to TransportModule.provideRpcTransport. It follows the
 * same path as the AT transport factory; only the message type and the qualifier differ.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class TransportModule_ProvideRpcTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideRpcTransport(module, transportComponentProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      TransportComponent transportComponent) {
    // Held as a raw ITransport, so the compiler checks no message type here. The return is an
    // unchecked conversion to ITransport<GeneratedMessageLite<?, ?>>.
    ITransport transport = instance.provideRpcTransport(transportComponent);
    // A null transport throws NullPointerException before the unchecked return is reached.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
