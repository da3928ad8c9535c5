/*
 * Creates the pool-info use case by handing a protobuf-lite transport and a diagnostic request
 * provider to a module method. create stores the module and both suppliers. Each get() resolves
 * them and calls the static provideGetPoolInfoUseCase, which invokes the module and rejects a null
 * result. The static method also works with plain values, outside any factory instance.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.domain.repository.IDiagnosticRequestProvider;
import com.rentenia.sdk.android.api.diagnostics.domain.usecase.GetPoolInfoUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideGetPoolInfoUseCaseFactory implements Supplier<GetPoolInfoUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * The transport supplier is resolved on each get(), so any sharing of transports is decided by
   * this supplier.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * The request provider is fetched in the same call as the transport, before the module runs.
   */
  private final Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider;

  private UseCaseModule_ProvideGetPoolInfoUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public GetPoolInfoUseCase<GeneratedMessageLite<?, ?>> get() {
    // No value is cached; each call produces whatever the module returns at that moment.
    return provideGetPoolInfoUseCase(module, transportProvider.get(), requestProvider.get());
  }

  public static UseCaseModule_ProvideGetPoolInfoUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>>> requestProvider) {
    return new UseCaseModule_ProvideGetPoolInfoUseCaseFactory(module, transportProvider, requestProvider);
  }

  public static GetPoolInfoUseCase<GeneratedMessageLite<?, ?>> provideGetPoolInfoUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IDiagnosticRequestProvider<GeneratedMessageLite<?, ?>> requestProvider) {
    GetPoolInfoUseCase useCase = instance.provideGetPoolInfoUseCase(transport, requestProvider);
    // A null use case from the module causes an exception instead of being returned.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
