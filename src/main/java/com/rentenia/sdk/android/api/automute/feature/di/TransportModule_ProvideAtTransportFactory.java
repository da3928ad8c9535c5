/*
 * Obtains the byte-array AT transport by asking TransportModule.provideAtTransport to derive it
 * from a TransportComponent that is fetched from the supplier on each get().
 */
package com.rentenia.sdk.android.api.automute.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideAtTransportFactory implements Supplier {
  private final TransportModule module;

  private final Supplier transportComponentProvider;

  private TransportModule_ProvideAtTransportFactory(TransportModule module,
      Supplier transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // There is no caching in this method; the component wraps this factory with
    // DoubleCheck.provider before use.
    return provideAtTransport(module, (TransportComponent) transportComponentProvider.get());
  }

  public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
      Supplier transportComponentProvider) {
    return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<byte[]> provideAtTransport(TransportModule instance,
      TransportComponent transport) {
    ITransport<byte[]> atTransport = instance.provideAtTransport(transport);
    // A null transport from the module fails here, before it can reach the request data provider
    // that is built from it.
    Preconditions.checkNotNullFromProvides(atTransport);
    return atTransport;
  }
}
