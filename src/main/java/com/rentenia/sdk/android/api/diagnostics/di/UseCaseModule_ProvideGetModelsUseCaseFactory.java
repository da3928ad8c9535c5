/*
 * Creates the models use case from a protobuf-lite transport and a diagnostic request provider
 * through a module method. create stores the module and the two suppliers. Each get() resolves
 * both suppliers and forwards them to the static provideGetModelsUseCase, which calls the module
 * and throws on a null result. The factory holds no result, so each call asks the module again.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetModelsUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideGetModelsUseCaseFactory implements Supplier<GetModelsUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * Called every time get() runs; the factory does not reuse a transport between calls.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * The request provider uses the same message type parameter as the transport, keeping the use
   * case typed to protobuf-lite messages.
   */
  private final Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private UseCaseModule_ProvideGetModelsUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetModelsUseCase<GeneratedMessageLite<?, ?>> get() {
    // Suppliers are resolved first, so an exception from either stops the call before the module
    // is reached.
    return provideGetModelsUseCase(module, transportProvider.get(), requestProvider.get());
  }

  public static UseCaseModule_ProvideGetModelsUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new UseCaseModule_ProvideGetModelsUseCaseFactory(module, transportProvider, requestProvider);
  }

  public static GetModelsUseCase<GeneratedMessageLite<?, ?>> provideGetModelsUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    GetModelsUseCase useCase = instance.provideGetModelsUseCase(transport, requestProvider);
    // Ensures a null from the module fails here rather than later at the caller.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
