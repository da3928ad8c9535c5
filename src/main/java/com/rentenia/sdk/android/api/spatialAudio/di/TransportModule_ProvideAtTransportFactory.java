/*
 * Obtains the transport for GeneratedMessageLite messages. get() pulls a TransportComponent from
 * its supplier, passes it to TransportModule.provideAtTransport, and throws NullPointerException
 * if the module returns null. The static provideAtTransport lets a caller that already holds a
 * module and a component run the same check without building a supplier.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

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
public final class TransportModule_ProvideAtTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  // Resolved on every get() call, before the module method runs. Nothing is kept between calls, so
  // each get() yields whatever the module returns that time.
  private final Supplier<TransportComponent> transportComponentProvider;

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideAtTransport(module, transportComponentProvider.get());
  }

  private TransportModule_ProvideAtTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideAtTransport(
      TransportModule instance, TransportComponent transportComponent) {
    // The raw ITransport local is widened to the generic return type without a check, which the
    // suppressed warnings permit.
    ITransport transport = instance.provideAtTransport(transportComponent);
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
