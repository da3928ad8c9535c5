/*
 * Builds the ITransport for protobuf lite messages by passing a TransportComponent and the
 * DeviceConfig to TransportModule.provideRpcTransport. As with the byte-array transport, get()
 * resolves both suppliers each time and the static helper rejects a null result. No qualifier is
 * recorded. The GeneratedMessageLite type argument is what separates this binding from the byte[]
 * one.
 */
package com.rentenia.sdk.android.api.system.di;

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
public final class TransportModule_ProvideRpcTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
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
    // Both suppliers are called on every get(), transport component first, with no caching in this
    // factory.
    return provideRpcTransport(
        module, transportComponentProvider.get(), deviceConfigProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(
      TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new TransportModule_ProvideRpcTransportFactory(
        module, transportComponentProvider, deviceConfigProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportModule instance,
      TransportComponent transportComponent,
      DeviceConfig deviceConfig) {
    // The local is declared with the raw ITransport type. Java lets it be returned as
    // ITransport<GeneratedMessageLite<?, ?>> by unchecked conversion, so the element type is not
    // checked at this point.
    ITransport transport = instance.provideRpcTransport(transportComponent, deviceConfig);
    // Throws a NullPointerException when the module returns null.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
