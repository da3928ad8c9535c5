/*
 * Supplies a DiagnosticsApi by giving a module method one feature value and two deferred
 * dependencies, then rejecting a null result. A caller builds the factory through create with the
 * module and three suppliers. Each get() reads the feature supplier at once, wraps the other two
 * with DoubleCheck.lazy and forwards everything to the static provideDiagnosticsApi. That static
 * method can also be called directly with a module instance and no factory. No result is kept
 * between calls, so every get() asks the module again.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiagnosticsApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata({
  "com.rentenia.sdk.annotation.RESULT",
  "com.rentenia.sdk.annotation.UNAVAILABLE",
  "com.rentenia.sdk.android.transport.annotation.RPC"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DiagnosticsApiModule_ProvideDiagnosticsApiFactory implements Supplier<DiagnosticsApi> {
  private final DiagnosticsApiModule module;

  private final Supplier<Feature> diagnosticsFeatureProvider;

  // Raw supplier that get() never calls itself; it reaches the module only inside a dagger.Lazy
  // wrapper, as does rpcProvider.
  private final Supplier unavailableProvider;

  private final Supplier rpcProvider;

  private DiagnosticsApiModule_ProvideDiagnosticsApiFactory(DiagnosticsApiModule module,
      Supplier<Feature> diagnosticsFeatureProvider,
      Supplier unavailableProvider,
      Supplier rpcProvider) {
    this.module = module;
    this.diagnosticsFeatureProvider = diagnosticsFeatureProvider;
    this.unavailableProvider = unavailableProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public DiagnosticsApi get() {
    // Only the feature supplier is called here, and its result may be null because the parameter
    // it fills is marked nullable.
    return provideDiagnosticsApi(module, diagnosticsFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(rpcProvider));
  }

  public static DiagnosticsApiModule_ProvideDiagnosticsApiFactory create(DiagnosticsApiModule module,
      Supplier<Feature> diagnosticsFeatureProvider,
      Supplier unavailableProvider,
      Supplier rpcProvider) {
    return new DiagnosticsApiModule_ProvideDiagnosticsApiFactory(module, diagnosticsFeatureProvider, unavailableProvider, rpcProvider);
  }

  public static DiagnosticsApi provideDiagnosticsApi(DiagnosticsApiModule instance,
      @Nullable Feature diagnosticsFeature,
      Lazy unavailableProvider, Lazy rpcProvider) {
    DiagnosticsApi api = instance.provideDiagnosticsApi(diagnosticsFeature, unavailableProvider, rpcProvider);
    // Throws if the module returns null, so a null feature can still never produce a null API.
    Preconditions.checkNotNull(api);
    return api;
  }
}
