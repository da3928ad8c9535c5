/*
 * Builds the byte-array ITransport by passing a TransportComponent and the DeviceConfig to
 * TransportModule.provideByteArrayTransport. get() resolves both suppliers on every call and
 * forwards them through the static helper, which rejects a null result. No qualifier is recorded.
 * This binding is told apart from the protobuf one only by its byte[] type argument.
 */
package com.rentenia.sdk.android.api.system.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class TransportModule_ProvideByteArrayTransportFactory implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private TransportModule_ProvideByteArrayTransportFactory(
      TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // The transport component is resolved before the device config. A throw from either means the
    // module is never called.
    return provideByteArrayTransport(
        module, transportComponentProvider.get(), deviceConfigProvider.get());
  }

  public static TransportModule_ProvideByteArrayTransportFactory create(
      TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new TransportModule_ProvideByteArrayTransportFactory(
        module, transportComponentProvider, deviceConfigProvider);
  }

  public static ITransport<byte[]> provideByteArrayTransport(
      TransportModule instance,
      TransportComponent transportComponent,
      DeviceConfig deviceConfig) {
    ITransport<byte[]> transport = instance.provideByteArrayTransport(transportComponent, deviceConfig);
    // Throws a NullPointerException if TransportModule returns null, so callers always get a
    // transport or an exception.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
