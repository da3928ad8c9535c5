/*
 * Supplies MimiSetPartnerIntensityUseCase objects that work on byte[] payloads. The factory holds
 * a UseCaseModule and two suppliers. get resolves the transport and the IMimiProvider and passes
 * them to provideRaceMimiSetPartnerIntensityUseCase, whose result goes through a null check before
 * it is returned. Instances come from create, because the constructor is private.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerIntensityUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory implements Supplier<MimiSetPartnerIntensityUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  /**
   * The shared byte[] type argument pairs this with the transport supplier, so the provider
   * matches the payload type of the transport.
   */
  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetPartnerIntensityUseCase<byte[]> get() {
    // Each call resolves both suppliers again and calls the module anew; nothing is cached here.
    return provideRaceMimiSetPartnerIntensityUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideRaceMimiSetPartnerIntensityUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetPartnerIntensityUseCase<byte[]> provideRaceMimiSetPartnerIntensityUseCase(
      UseCaseModule instance, ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetPartnerIntensityUseCase<byte[]> useCase = instance.provideRaceMimiSetPartnerIntensityUseCase(transport,
        provider);
    // A null return from the module throws NullPointerException here.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
