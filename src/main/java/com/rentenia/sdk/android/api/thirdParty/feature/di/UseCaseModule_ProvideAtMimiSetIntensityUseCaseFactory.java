/*
 * Builds a MimiSetAgentIntensityUseCase over byte[] payloads. It pulls a transport and an
 * IMimiProvider from two suppliers and hands both, with the stored UseCaseModule, to
 * provideAtMimiSetIntensityUseCase. Callers get the factory through create and then call get
 * whenever they need a use case. get delegates to the static provide method, which rejects a null
 * result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory implements Supplier<MimiSetAgentIntensityUseCase<byte[]>> {
  private final UseCaseModule module;

  /**
   * Both suppliers share the byte[] type argument, so the transport, the provider and the use case
   * they feed all work on the same payload type.
   */
  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetAgentIntensityUseCase<byte[]> get() {
    // Java evaluates arguments left to right, so the transport supplier is asked before the data
    // supplier. Nothing is cached, so each call repeats both lookups and the module call.
    return provideAtMimiSetIntensityUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtMimiSetIntensityUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentIntensityUseCase<byte[]> provideAtMimiSetIntensityUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetAgentIntensityUseCase<byte[]> useCase = instance.provideAtMimiSetIntensityUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
