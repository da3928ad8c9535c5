/*
 * Produces the RPC transport for protobuf-lite messages by passing a transport component and an
 * optional feature to a module method. create stores the module and two suppliers. Each get()
 * resolves both suppliers and forwards the values to the static provideRpcTransport. That method
 * calls the module and fails if it returns null.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class TransportModule_ProvideRpcTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  /**
   * May yield null; the static method marks this argument nullable and passes it through without
   * checks.
   */
  private final Supplier<Feature> diagnosticFeatureProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Feature> diagnosticFeatureProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.diagnosticFeatureProvider = diagnosticFeatureProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // Both suppliers are called on every invocation, and the factory stores nothing, so repeated
    // calls ask the module for a new transport each time.
    return provideRpcTransport(module, transportComponentProvider.get(), diagnosticFeatureProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Feature> diagnosticFeatureProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider, diagnosticFeatureProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      TransportComponent transportComponent,
      @Nullable Feature diagnosticFeature) {
    // The module's result is held as a raw ITransport and returned as the parameterized type.
    ITransport transport = instance.provideRpcTransport(transportComponent, diagnosticFeature);
    // Throws on null, so every caller gets a usable transport even when the feature is absent.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
