/*
 * Supplies the byte-array ITransport under the AT qualifier by asking
 * TransportModule.provideAtTransport to derive it from a TransportComponent. get() resolves the
 * component on every call and holds no result, so any reuse depends on the module or the
 * component.
 */
package com.rentenia.sdk.android.api.equalizer.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class TransportModule_ProvideAtTransportFactory implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  /**
   * This is the only dependency; the module derives the transport from whatever component this
   * supplier returns on each call.
   */
  private final Supplier<TransportComponent> transportComponentProvider;

  private TransportModule_ProvideAtTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    return provideAtTransport(module, transportComponentProvider.get());
  }

  public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<byte[]> provideAtTransport(TransportModule instance,
      TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideAtTransport(transportComponent);
    // A null transport from the module throws NullPointerException, so get() either returns a
    // transport or fails.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
