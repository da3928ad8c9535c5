/*
 * Supplies the byte[] ITransport, marked ApiScope in its metadata, by asking TransportModule to
 * derive it from the TransportComponent. get() resolves the component supplier each time and
 * delegates to the static provideByteArrayTransport, which can also be called directly with an
 * existing module and component. In DaggerFeatureComponent this transport feeds the AT
 * request-data provider.
 */
package com.rentenia.sdk.android.api.feature.feature.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransportModule_ProvideByteArrayTransportFactory implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  @Override
  public ITransport<byte[]> get() {
    return provideByteArrayTransport(module, transportComponentProvider.get());
  }

  private TransportModule_ProvideByteArrayTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  public static TransportModule_ProvideByteArrayTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideByteArrayTransportFactory(module, transportComponentProvider);
  }

  public static ITransport<byte[]> provideByteArrayTransport(TransportModule instance,
      TransportComponent transportComponent) {
    ITransport<byte[]> transport = instance.provideByteArrayTransport(transportComponent);
    // A null transport from the module fails here with a NullPointerException instead of reaching
    // the AT request path.
    Preconditions.checkNotNullFromProvides(transport);
    return transport;
  }
}
