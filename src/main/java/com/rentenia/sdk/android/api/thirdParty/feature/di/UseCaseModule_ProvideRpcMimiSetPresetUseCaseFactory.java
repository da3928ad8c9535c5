/*
 * Provides MimiSetAgentPresetUseCase objects to the dependency graph. create stores the module and
 * the transport and data suppliers. get() then pulls one value from each supplier and routes them
 * through the static provide method, where the module builds the use case and a null result is
 * turned into an exception.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiSetAgentPresetUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory implements Supplier {
  private final UseCaseModule module;

  /**
   * The suppliers are stored rather than their values, so each get() sees what they return at that
   * time.
   */
  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiSetAgentPresetUseCase<GeneratedMessageLite<?, ?>> get() {
    // An object of the wrong type from either supplier makes the raw cast throw
    // ClassCastException.
    return provideRpcMimiSetPresetUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory create(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiSetPresetUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiSetAgentPresetUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiSetPresetUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiSetAgentPresetUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiSetPresetUseCase(transport, provider);
    // Enforces that the returned use case is never null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
