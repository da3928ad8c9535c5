/*
 * Supplies the RPC transport for the API scope by passing a TransportComponent and a calibration
 * Feature to TransportModule.provideRpcTransport. Instances come only from create, which stores
 * the module and both suppliers. get pulls one value from each supplier and forwards them to the
 * static provideRpcTransport, which callers that already hold the arguments can also use directly.
 */
package com.rentenia.sdk.android.calibration.di;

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

/**
 * The binding records no qualifier; it is keyed by the GeneratedMessageLite transport type alone.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideRpcTransportFactory implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  private final Supplier<TransportComponent> transportComponentProvider;

  private final Supplier<Feature> calibrationFeatureProvider;

  private TransportModule_ProvideRpcTransportFactory(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Feature> calibrationFeatureProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.calibrationFeatureProvider = calibrationFeatureProvider;
  }

  // Nothing is stored here. Each call reads the transport component supplier first, because Java
  // evaluates arguments left to right, then the feature supplier, and calls the module again.
  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    return provideRpcTransport(module, transportComponentProvider.get(), calibrationFeatureProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
      Supplier<TransportComponent> transportComponentProvider,
      Supplier<Feature> calibrationFeatureProvider) {
    return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider, calibrationFeatureProvider);
  }

  // The feature may be null and is passed on unchanged. Only the module's return value is checked,
  // so a null transport throws a NullPointerException here instead of reaching the caller.
  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
      TransportComponent transportComponent, @Nullable Feature feature) {
    ITransport<GeneratedMessageLite<?, ?>> transport = instance.provideRpcTransport(transportComponent, feature);
    Preconditions.checkNotNull(transport);
    return transport;
  }
}
