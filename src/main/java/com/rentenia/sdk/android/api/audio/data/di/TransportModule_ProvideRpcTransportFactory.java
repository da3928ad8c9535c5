/*
 * Builds the protobuf-message transport the same way as the byte-array factory: each get() pulls a
 * TransportComponent and a DeviceConfig from the suppliers, forwards them to
 * TransportModule.provideRpcTransport and checks the result for null. The element type is
 * GeneratedMessageLite with both type arguments left open, so the transport is typed for lite
 * protobuf messages in general rather than one message class.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Apart from the PROTOBUF qualifier string and the element type, this factory matches the
 * SIMPLEBYTES one field for field; the qualifier metadata is what tells the two transport bindings
 * apart.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.PROTOBUF")
@DaggerGenerated
public final class TransportModule_ProvideRpcTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  /**
   * Module instance passed in by create and used by every get(); it is final and never replaced.
   */
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private TransportModule_ProvideRpcTransportFactory(
      TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // Both suppliers are read on every call, component first, so a throwing supplier stops the
    // call before the module runs.
    return provideRpcTransport(module, transportComponentProvider.get(), deviceConfigProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(
      TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new TransportModule_ProvideRpcTransportFactory(
        module, transportComponentProvider, deviceConfigProvider);
  }

  /** Proxies {@link TransportModule#provideRpcTransport(TransportComponent, DeviceConfig)}. */
  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportModule instance,
      TransportComponent transportComponent,
      DeviceConfig deviceConfig) {
    ITransport<GeneratedMessageLite<?, ?>> transport = instance.provideRpcTransport(transportComponent, deviceConfig);
    // A null from the module becomes a NullPointerException here instead of being handed on.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
