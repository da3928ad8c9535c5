/*
 * Creates the memory-info use case by passing a protobuf-lite transport and a diagnostic request
 * provider to a module method. create stores the module and both suppliers. Each get() resolves
 * the two suppliers and calls the static provideGetMemoryInfoUseCase, which in turn calls the
 * module and rejects a null result. The static method takes ready values instead of suppliers, so
 * it can build the use case when the dependencies are already at hand.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetMemoryInfoUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideGetMemoryInfoUseCaseFactory implements Supplier<GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * Resolved on every get(); whether instances are shared depends on this supplier, not on the
   * factory.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Request provider typed to the same message type as the transport, so the two agree on
   * protobuf-lite messages.
   */
  private final Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private UseCaseModule_ProvideGetMemoryInfoUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>> get() {
    // Both dependencies are fetched before the module is called, and nothing is kept afterwards.
    return provideGetMemoryInfoUseCase(module, transportProvider.get(), requestProvider.get());
  }

  public static UseCaseModule_ProvideGetMemoryInfoUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new UseCaseModule_ProvideGetMemoryInfoUseCaseFactory(module, transportProvider, requestProvider);
  }

  public static GetMemoryInfoUseCase<GeneratedMessageLite<?, ?>> provideGetMemoryInfoUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    GetMemoryInfoUseCase useCase = instance.provideGetMemoryInfoUseCase(transport, requestProvider);
    // Turns a null from the module into an exception at this point.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
