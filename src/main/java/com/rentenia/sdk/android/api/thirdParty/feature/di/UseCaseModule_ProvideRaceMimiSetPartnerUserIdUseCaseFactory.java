/*
 * Produces MimiSetPartnerUserIdUseCase instances for byte[] payloads. get resolves a transport and
 * an IMimiProvider from the stored suppliers. It forwards them with the UseCaseModule to
 * provideRaceMimiSetPartnerUserIdUseCase, which delegates to the module and enforces a non-null
 * result. The factory itself comes from create, which simply stores its three arguments.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerUserIdUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory implements Supplier<MimiSetPartnerUserIdUseCase<byte[]>> {
  private final UseCaseModule module;

  /**
   * Resolved lazily in get rather than at construction, so the transport is looked up only when a
   * use case is requested.
   */
  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetPartnerUserIdUseCase<byte[]> get() {
    // Argument order fixes the lookup order: transport first, then provider; neither value is
    // cached between calls.
    return provideRaceMimiSetPartnerUserIdUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideRaceMimiSetPartnerUserIdUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetPartnerUserIdUseCase<byte[]> provideRaceMimiSetPartnerUserIdUseCase(
      UseCaseModule instance, ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetPartnerUserIdUseCase<byte[]> useCase = instance.provideRaceMimiSetPartnerUserIdUseCase(transport, provider);
    // Throws NullPointerException if the module returned null.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
