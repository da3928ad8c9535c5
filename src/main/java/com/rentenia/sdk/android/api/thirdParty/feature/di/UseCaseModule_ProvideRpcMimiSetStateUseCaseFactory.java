/*
 * Supplies MimiSetAgentStateUseCase instances on demand. Each get() takes a transport and a Mimi
 * provider from the stored suppliers, in that order, and hands them with the module to the static
 * provide method. That method can also be called directly with ready arguments, and it throws if
 * the module yields null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Names the scope for the graph only; nothing in this class keeps the result between calls.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory implements Supplier {
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiSetAgentStateUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcMimiSetStateUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory create(
      UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiSetStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * The module decides how to build the use case from the transport and provider; this method adds
   * only the null check.
   */
  public static MimiSetAgentStateUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiSetStateUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiSetAgentStateUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiSetStateUseCase(transport, provider);
    // A null here becomes a NullPointerException.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
