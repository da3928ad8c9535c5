/*
 * Builds the byte-array transport on request: each get() reads a TransportComponent and a
 * DeviceConfig from its suppliers, passes them to TransportModule.provideByteArrayTransport and
 * rejects a null result. Outside code can obtain the factory only through the static create
 * method, because the constructor is private. The static provideByteArrayTransport serves callers
 * that already hold all three inputs.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier strings are metadata for the injection framework; this class stores no
 * transport, so every get() asks the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@DaggerGenerated
public final class TransportModule_ProvideByteArrayTransportFactory implements Supplier<ITransport<byte[]>> {
  /**
   * Module instance whose method does the real construction; it is given once by create and never
   * replaced.
   */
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

  /**
   * The component supplier is read before the config supplier; if either throws, the module is
   * never called.
   */
  @Override
  public ITransport<byte[]> get() {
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

  /** Proxies {@link TransportModule#provideByteArrayTransport(TransportComponent, DeviceConfig)}. */
  public static ITransport<byte[]> provideByteArrayTransport(
      TransportModule instance,
      TransportComponent transportComponent,
      DeviceConfig deviceConfig) {
    ITransport<byte[]> transport = instance.provideByteArrayTransport(transportComponent, deviceConfig);
    // The NullPointerException from checkNotNull is what callers see when the module yields null;
    // nothing here catches it.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
