/*
 * Supplies MimiGetStateUseCase instances to the dependency graph. Each get() pulls a transport and
 * a Mimi provider from its two suppliers. It passes them, with the stored module, to the static
 * provide method, which asks the module for the use case and rejects a null result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory implements Supplier {
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * The transport supplier is called before the data supplier, because Java evaluates arguments
   * left to right. An object of the wrong type fails the raw cast with ClassCastException, while a
   * null passes the cast and reaches the module as is.
   */
  @Override
  public MimiGetStateUseCase<GeneratedMessageLite<?, ?>> get() {
    return provideRpcMimiGetStateUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory create(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiGetStateUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiGetStateUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiGetStateUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiGetStateUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiGetStateUseCase(transport, provider);
    // Throws NullPointerException when the module returns null, so get() never hands out null.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
