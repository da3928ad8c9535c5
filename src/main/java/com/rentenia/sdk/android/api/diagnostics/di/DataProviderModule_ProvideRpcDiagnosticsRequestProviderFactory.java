/*
 * Adapts the module's request-provider method into a supplier. Each get pulls a diagnostics data
 * component from the stored supplier and asks the module to build a provider for protobuf message
 * types from it. A null result is rejected. The scope metadata names ApiScope, and in
 * DaggerDiagnosticsComponent this factory is wrapped with DoubleCheck.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.data.di.DiagnosticsDataComponent;
import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataProviderModule_ProvideRpcDiagnosticsRequestProviderFactory implements Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> {
  private final DataProviderModule module;

  private final Supplier<DiagnosticsDataComponent> componentProvider;

  private DataProviderModule_ProvideRpcDiagnosticsRequestProviderFactory(DataProviderModule module,
      Supplier<DiagnosticsDataComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> get() {
    // The component supplier is resolved only when get is called; create just stores it.
    return provideRpcDiagnosticsRequestProvider(module, componentProvider.get());
  }

  public static DataProviderModule_ProvideRpcDiagnosticsRequestProviderFactory create(
      DataProviderModule module, Supplier<DiagnosticsDataComponent> componentProvider) {
    return new DataProviderModule_ProvideRpcDiagnosticsRequestProviderFactory(module, componentProvider);
  }

  /**
   * This static form lets a caller pass a component directly, without going through a supplier.
   */
  public static IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> provideRpcDiagnosticsRequestProvider(
      DataProviderModule instance, DiagnosticsDataComponent component) {
    IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> provider = instance.provideRpcDiagnosticsRequestProvider(component);
    // A null from the module method fails here with NullPointerException and never enters the
    // graph.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
