/*
 * Builds a DiagnosticsApi from another DiagnosticsApi and a SchedulerProvider by delegating to a
 * module method. create stores the module and two suppliers. Each get() calls both suppliers and
 * passes their results to the static provideDiagnosticsTransportRepository, which hands them to
 * the module and rejects a null result. The input and the result share one type, so this binding
 * layers its API on top of an API that another supplier provides.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DiagnosticsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class DiagnosticsApiModule_ProvideDiagnosticsTransportRepositoryFactory implements Supplier<DiagnosticsApi> {
  private final DiagnosticsApiModule module;

  /**
   * Called on every get(), so a new underlying API is requested each time unless this supplier
   * reuses one itself.
   */
  private final Supplier<DiagnosticsApi> diagnosticsApiProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private DiagnosticsApiModule_ProvideDiagnosticsTransportRepositoryFactory(
      DiagnosticsApiModule module, Supplier<DiagnosticsApi> diagnosticsApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DiagnosticsApi get() {
    // The factory keeps no result, so each call builds a new value through the module.
    return provideDiagnosticsTransportRepository(module, diagnosticsApiProvider.get(), schedulerProvider.get());
  }

  public static DiagnosticsApiModule_ProvideDiagnosticsTransportRepositoryFactory create(
      DiagnosticsApiModule module, Supplier<DiagnosticsApi> diagnosticsApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new DiagnosticsApiModule_ProvideDiagnosticsTransportRepositoryFactory(module, diagnosticsApiProvider, schedulerProvider);
  }

  public static DiagnosticsApi provideDiagnosticsTransportRepository(
      DiagnosticsApiModule instance, DiagnosticsApi diagnosticsApi,
      SchedulerProvider schedulerProvider) {
    DiagnosticsApi repository = instance.provideDiagnosticsTransportRepository(diagnosticsApi, schedulerProvider);
    // A null from the module becomes an exception here instead of reaching callers.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
