/*
 * Supplies a MimiSetAgentPresetUseCase for byte[] payloads. get fetches a transport and an
 * IMimiProvider from the injected suppliers and passes them, with the stored UseCaseModule, to
 * provideAtMimiSetPresetUseCase. That static method calls the module and refuses a null answer
 * before returning it.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory implements Supplier<MimiSetAgentPresetUseCase<byte[]>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<byte[]>> transportProvider;

  private final Supplier<IMimiProvider<byte[]>> dataProvider;

  @Override
  public MimiSetAgentPresetUseCase<byte[]> get() {
    // No instance is kept here; every get call queries both suppliers afresh, transport first, and
    // asks the module again.
    return provideAtMimiSetPresetUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<byte[]>> transportProvider,
      Supplier<IMimiProvider<byte[]>> dataProvider) {
    return new UseCaseModule_ProvideAtMimiSetPresetUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentPresetUseCase<byte[]> provideAtMimiSetPresetUseCase(UseCaseModule instance,
      ITransport<byte[]> transport, IMimiProvider<byte[]> provider) {
    MimiSetAgentPresetUseCase<byte[]> useCase = instance.provideAtMimiSetPresetUseCase(transport, provider);
    // Dagger's Preconditions.checkNotNull throws NullPointerException when the module returns
    // null, so a missing use case fails here rather than later at its first use.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
