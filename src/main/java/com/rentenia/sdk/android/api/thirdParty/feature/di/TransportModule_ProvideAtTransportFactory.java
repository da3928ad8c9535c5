/*
 * Supplies the byte-array ITransport tagged AT by asking TransportModule.provideAtTransport to
 * derive it from a TransportComponent. Each get call fetches the component from its supplier and
 * then calls the module. The factory keeps no transport itself.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class TransportModule_ProvideAtTransportFactory implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  /**
   * This supplier is called once per get call, so the component is fetched again each time a
   * transport is requested.
   */
  private final Supplier<TransportComponent> transportComponentProvider;

  private TransportModule_ProvideAtTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // If the component supplier throws, the module is not called and no transport is produced.
    return provideAtTransport(module, transportComponentProvider.get());
  }

  public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<byte[]> provideAtTransport(TransportModule instance,
      TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideAtTransport(transportComponent);
    // A null transport from the module makes checkNotNull throw a NullPointerException instead of
    // returning null.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
