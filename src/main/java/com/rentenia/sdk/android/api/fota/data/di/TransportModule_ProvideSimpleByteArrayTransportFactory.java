/*
 * Supplies the ITransport<byte[]> used by the FOTA code. get() takes a TransportComponent from its
 * supplier and asks TransportModule.provideSimpleByteArrayTransport to build the transport from
 * it. The static helper does the same for a component that is already available and rejects a null
 * transport.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class TransportModule_ProvideSimpleByteArrayTransportFactory implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private TransportModule_ProvideSimpleByteArrayTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // The component is requested only when get() runs, not in create(), so building this factory
    // never touches the transport component.
    return provideSimpleByteArrayTransport(module, transportComponentProvider.get());
  }

  public static TransportModule_ProvideSimpleByteArrayTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideSimpleByteArrayTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<byte[]> provideSimpleByteArrayTransport(TransportModule instance,
      TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideSimpleByteArrayTransport(transportComponent);
    // The Wuqi factory accepts a nullable transport as input, but this output must not be null: a
    // null from the module throws NullPointerException.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
