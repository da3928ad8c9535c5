/*
 * Builds a MimiSetPartnerPresetUseCase over byte[] payloads from a UseCaseModule, a transport and
 * an IMimiProvider. create captures the module and the two suppliers. get pulls the current
 * transport and provider, in that order, and hands them to provideRaceMimiSetPartnerPresetUseCase.
 * That method calls the module and throws NullPointerException if it gets null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetPartnerPresetUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory implements Supplier<MimiSetPartnerPresetUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetPartnerPresetUseCase<byte[]> get() {
    return provideRaceMimiSetPartnerPresetUseCase(module, transportProvider.get(), dataProvider.get());
  }

  /**
   * Stores the references unchanged; because it is private, it is reached only through create.
   */
  private UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideRaceMimiSetPartnerPresetUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * Static, so a caller holding resolved dependencies can bypass the suppliers; the module's
   * method of the same name does the actual construction.
   */
  public static MimiSetPartnerPresetUseCase<byte[]> provideRaceMimiSetPartnerPresetUseCase(
      UseCaseModule instance, ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    // The result is checked before return, so a null from the module never leaves this method.
    MimiSetPartnerPresetUseCase<byte[]> useCase = instance.provideRaceMimiSetPartnerPresetUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
