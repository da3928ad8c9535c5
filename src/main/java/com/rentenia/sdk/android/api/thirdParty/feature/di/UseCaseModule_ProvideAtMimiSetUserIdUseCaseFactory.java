/*
 * Creates MimiSetAgentUserIdUseCase objects for byte[] payloads. create stores a UseCaseModule and
 * two suppliers. get then resolves the transport and the IMimiProvider and routes them through
 * provideAtMimiSetUserIdUseCase, which calls the module's method of the same name and enforces a
 * non-null result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentUserIdUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory implements Supplier<MimiSetAgentUserIdUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * Shares the byte[] type argument with the transport supplier, so both dependencies and the
   * resulting use case agree on payload type.
   */
  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetAgentUserIdUseCase<byte[]> get() {
    // The transport is fetched before the provider because Java evaluates call arguments left to
    // right; a failure in either supplier propagates out of get.
    return provideAtMimiSetUserIdUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtMimiSetUserIdUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentUserIdUseCase<byte[]> provideAtMimiSetUserIdUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetAgentUserIdUseCase<byte[]> useCase = instance.provideAtMimiSetUserIdUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
