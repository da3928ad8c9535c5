/*
 * Yields a MimiDeletePartnerProfileUseCase working on byte[] payloads. Each get call asks the
 * transport supplier and then the data supplier for their current values. It passes them, together
 * with the held UseCaseModule, to provideRaceMimiDeletePartnerProfileUseCase. That static helper
 * calls the module's matching method and throws if it returns null, so callers of get never
 * receive null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeletePartnerProfileUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory implements Supplier<MimiDeletePartnerProfileUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiDeletePartnerProfileUseCase<byte[]> get() {
    // The factory caches nothing, so repeated calls rerun both lookups and the module method.
    return provideRaceMimiDeletePartnerProfileUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  /**
   * This is the only public way to build this factory, since the constructor is private; the
   * arguments are kept without validation.
   */
  public static UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideRaceMimiDeletePartnerProfileUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiDeletePartnerProfileUseCase<byte[]> provideRaceMimiDeletePartnerProfileUseCase(
      UseCaseModule instance, ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiDeletePartnerProfileUseCase<byte[]> useCase = instance.provideRaceMimiDeletePartnerProfileUseCase(transport,
        provider);
    // Fails fast with NullPointerException on a null use case.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
