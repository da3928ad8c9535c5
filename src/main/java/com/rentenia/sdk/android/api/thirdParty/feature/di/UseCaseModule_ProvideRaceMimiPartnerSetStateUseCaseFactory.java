/*
 * Provides MimiSetPartnerStateUseCase instances over byte[] payloads. It hands a transport and an
 * IMimiProvider, each pulled from its own supplier, to
 * UseCaseModule.provideRaceMimiPartnerSetStateUseCase. The factory is built through create and
 * holds the module plus both suppliers. get resolves them on every call and forwards to the static
 * provide method, which rejects null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory implements Supplier<MimiSetPartnerStateUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetPartnerStateUseCase<byte[]> get() {
    // Java evaluates these arguments left to right, so the transport is resolved before the
    // provider.
    return provideRaceMimiPartnerSetStateUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideRaceMimiPartnerSetStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * Usable without a factory instance when the caller already has the transport and provider; the
   * null check makes a null module result throw NullPointerException.
   */
  public static MimiSetPartnerStateUseCase<byte[]> provideRaceMimiPartnerSetStateUseCase(
      UseCaseModule instance, ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetPartnerStateUseCase<byte[]> useCase = instance.provideRaceMimiPartnerSetStateUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
