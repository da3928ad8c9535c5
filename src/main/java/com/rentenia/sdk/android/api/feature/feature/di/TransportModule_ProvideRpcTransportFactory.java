/*
 * Builds the RPC transport by reading a TransportComponent and a DeviceConfig from two suppliers
 * on each get(), then passing them with the held TransportModule to the module's
 * provideRpcTransport. The static provideRpcTransport is the shared end point for both paths and
 * rejects a null transport, so no caller of this factory receives null.
 */
package com.rentenia.sdk.android.api.feature.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class TransportModule_ProvideRpcTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier transportComponentProvider;

  private final Supplier deviceConfigProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier transportComponentProvider,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The suppliers return raw objects, so these casts throw ClassCastException if a supplier is
    // wired to another type. Both suppliers are asked again on every call, and this factory keeps
    // no transport of its own.
    return provideRpcTransport(module, (TransportComponent) transportComponentProvider.get(),
        (DeviceConfig) deviceConfigProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier transportComponentProvider,
      Supplier deviceConfigProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider, deviceConfigProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule module, TransportComponent transportComponent, DeviceConfig deviceConfig) {
    ITransport transport = module.provideRpcTransport(transportComponent, deviceConfig);
    // Throws NullPointerException when the module returns null, so a missing transport fails at
    // injection time rather than at first use.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
