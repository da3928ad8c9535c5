/*
 * Supplies the RPC transport for the custom-command feature by handing the work to
 * TransportModule.provideRpcTransport. The factory holds the module and two suppliers. Each get()
 * pulls a Feature and a TransportComponent from those suppliers at call time, then routes them
 * through the static provideRpcTransport. The module call's result is rejected if it is null.
 * Nothing is cached here, so whether repeated get() calls share one transport depends on the
 * module and the suppliers.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di;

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

  private final Supplier<Feature> customCommandFeatureProvider;

  private final Supplier<TransportComponent> transportComponentProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
    Supplier<Feature> customCommandFeatureProvider,
    Supplier<TransportComponent> transportComponentProvider) {
    this.module = module;
    this.customCommandFeatureProvider = customCommandFeatureProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideRpcTransport(module, customCommandFeatureProvider.get(), transportComponentProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier<Feature> customCommandFeatureProvider,
      Supplier<TransportComponent> transportComponentProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, customCommandFeatureProvider, transportComponentProvider);
  }

  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      @Nullable Feature customCommandFeature, TransportComponent transportComponent) {
    ITransport<GeneratedMessageLite<?, ?>> transport = instance.provideRpcTransport(customCommandFeature, transportComponent);
    // Preconditions.checkNotNull throws a NullPointerException when the module returns null, so
    // get() either yields a non-null transport or fails here.
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
