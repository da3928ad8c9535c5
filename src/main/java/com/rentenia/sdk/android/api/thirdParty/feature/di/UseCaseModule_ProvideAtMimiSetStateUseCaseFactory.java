/*
 * Produces MimiSetAgentStateUseCase instances over byte[] payloads by combining a UseCaseModule
 * with two suppliers, one for the transport and one for the IMimiProvider. The static create
 * method wires the three together. get resolves both suppliers and forwards to
 * provideAtMimiSetStateUseCase, which delegates to the module and checks the result for null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAtMimiSetStateUseCaseFactory implements Supplier<MimiSetAgentStateUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetAgentStateUseCase<byte[]> get() {
    return provideAtMimiSetStateUseCase(module, transportProvider.get(), dataProvider.get());
  }

  /**
   * The constructor is private, so instances come only from create; the three references are
   * stored as given with no null check.
   */
  private UseCaseModule_ProvideAtMimiSetStateUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideAtMimiSetStateUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtMimiSetStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * Static, so it can be called with already resolved dependencies, skipping the suppliers; it
   * throws NullPointerException if the module yields null.
   */
  public static MimiSetAgentStateUseCase<byte[]> provideAtMimiSetStateUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetAgentStateUseCase<byte[]> useCase = instance.provideAtMimiSetStateUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
