/*
 * Creates MimiSetAgentIntensityUseCase objects when the graph asks for one. get() reads the
 * transport supplier, then the data supplier, and casts both to the raw interface types. It passes
 * them with the stored module to provideRpcMimiSetIntensityUseCase, which calls the module's
 * method of the same name and refuses a null return.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentIntensityUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata does not make this factory cache anything; two get() calls mean two module
 * calls.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory implements Supplier {
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiSetAgentIntensityUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcMimiSetIntensityUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  /**
   * The only way to build the factory from outside, since the constructor is private; the
   * arguments are stored without checks.
   */
  public static UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory create(
      UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiSetIntensityUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentIntensityUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiSetIntensityUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiSetAgentIntensityUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiSetIntensityUseCase(transport, provider);
    // Throws NullPointerException here if the module gave back null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
