/*
 * Creates the task-info use case from a protobuf-lite transport and a diagnostic request provider
 * via a module method. create stores the module and two suppliers. Each get() resolves both
 * suppliers and passes them to the static provideGetTaskInfoUseCase, which calls the module and
 * throws if it returns null. Because the factory keeps nothing, repeated get() calls repeat the
 * whole chain.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetTaskInfoUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideGetTaskInfoUseCaseFactory implements Supplier<GetTaskInfoUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * Called on every get(); the factory itself never holds a transport between calls.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Typed to the same message type as the transport so the module receives a matching pair.
   */
  private final Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private UseCaseModule_ProvideGetTaskInfoUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetTaskInfoUseCase<GeneratedMessageLite<?, ?>> get() {
    // Both suppliers run before the module is called, so a failure in either one stops creation
    // early.
    return provideGetTaskInfoUseCase(module, transportProvider.get(), requestProvider.get());
  }

  public static UseCaseModule_ProvideGetTaskInfoUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new UseCaseModule_ProvideGetTaskInfoUseCaseFactory(module, transportProvider, requestProvider);
  }

  public static GetTaskInfoUseCase<GeneratedMessageLite<?, ?>> provideGetTaskInfoUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    GetTaskInfoUseCase useCase = instance.provideGetTaskInfoUseCase(transport, requestProvider);
    // Throws on a null module result, so get() always returns a real use case.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
