/*
 * Builds MimiSetAgentUserIdUseCase objects for the graph from a transport and a Mimi provider. The
 * private constructor leaves create as the entry point. get() reads both suppliers afresh, casts
 * their values to raw ITransport and IMimiProvider, and lets the static provide method ask the
 * module for the use case and check it.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory implements Supplier {
  /**
   * Kept for every call; the use case comes from this module's provideRpcMimiSetUserIdUseCase.
   */
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiSetAgentUserIdUseCase<GeneratedMessageLite<?, ?>> get() {
    // The transport supplier is read first and the data supplier second; a null from either
    // reaches the module unchanged.
    return provideRpcMimiSetUserIdUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory create(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiSetUserIdUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentUserIdUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiSetUserIdUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiSetAgentUserIdUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiSetUserIdUseCase(transport, provider);
    // Throws NullPointerException on a null use case, so a null return fails here rather than at
    // some later use.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
