/*
 * Creates the boot-count use case from a protobuf-lite transport and a diagnostic request provider
 * by calling a module method. create stores the module and two suppliers. Each get() resolves both
 * suppliers and forwards them to the static provideGetBootCountUseCase, which calls the module and
 * rejects a null result. The same pair of dependencies feeds the other diagnostic use-case
 * factories in this package.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetBootCountUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideGetBootCountUseCaseFactory implements Supplier<GetBootCountUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * Called on every get(), so the transport instance depends on whether this supplier returns the
   * same object or a new one.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Supplies the request-building side; like the transport, it is resolved again on each get().
   */
  private final Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private UseCaseModule_ProvideGetBootCountUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetBootCountUseCase<GeneratedMessageLite<?, ?>> get() {
    // Nothing is cached here, so two calls can yield two distinct use cases.
    return provideGetBootCountUseCase(module, transportProvider.get(), requestProvider.get());
  }

  public static UseCaseModule_ProvideGetBootCountUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new UseCaseModule_ProvideGetBootCountUseCaseFactory(module, transportProvider, requestProvider);
  }

  public static GetBootCountUseCase<GeneratedMessageLite<?, ?>> provideGetBootCountUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    GetBootCountUseCase useCase = instance.provideGetBootCountUseCase(transport, requestProvider);
    // Throws if the module returns null, so get() never hands out a missing use case.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
