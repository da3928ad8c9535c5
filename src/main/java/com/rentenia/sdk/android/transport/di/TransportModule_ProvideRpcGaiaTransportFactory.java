/*
 * Supplies the RPCGAIA-qualified transport of protobuf lite messages by delegating to
 * TransportModule.provideRpcGaiaTransport with a GaiaTransportComponent. The component is looked
 * up from its supplier on every get() call rather than at creation. Nothing is cached here, so the
 * module method runs anew each time.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPCGAIA")
@DaggerGenerated
public final class TransportModule_ProvideRpcGaiaTransportFactory
    implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  private final Supplier<GaiaTransportComponent> gaiaComponentProvider;

  private TransportModule_ProvideRpcGaiaTransportFactory(
      TransportModule module, Supplier<GaiaTransportComponent> gaiaComponentProvider) {
    this.module = module;
    this.gaiaComponentProvider = gaiaComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The static proxy does the work, so a caller that already holds a module and a component can
    // build the transport without a factory instance.
    return provideRpcGaiaTransport(module, gaiaComponentProvider.get());
  }

  public static TransportModule_ProvideRpcGaiaTransportFactory create(
      TransportModule module, Supplier<GaiaTransportComponent> gaiaComponentProvider) {
    return new TransportModule_ProvideRpcGaiaTransportFactory(
        module, gaiaComponentProvider);
  }

  /** Proxies {@link TransportModule#provideRpcGaiaTransport(GaiaTransportComponent)}. */
  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcGaiaTransport(
      TransportModule instance, GaiaTransportComponent gaiaComponent) {
    ITransport<GeneratedMessageLite<?, ?>> result = instance.provideRpcGaiaTransport(gaiaComponent);
    // A null return from the module fails here with NullPointerException instead of being handed
    // to dependents.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
