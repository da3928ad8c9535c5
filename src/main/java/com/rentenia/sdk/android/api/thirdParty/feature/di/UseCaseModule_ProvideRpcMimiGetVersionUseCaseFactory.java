/*
 * Produces MimiGetVersionUseCase objects for the graph by calling UseCaseModule with a transport
 * and a Mimi provider. The factory keeps the module and two suppliers from create and reads both
 * suppliers again on each get(). Whatever those suppliers return at that moment is what the module
 * receives.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory implements Supplier {
  /**
   * Held for the factory's life and passed as the receiver to the static provide method on every
   * call.
   */
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiGetVersionUseCase<GeneratedMessageLite<?, ?>> get() {
    // A null from either supplier passes the cast and goes to the module as is; only the module's
    // own result is null-checked.
    return provideRpcMimiGetVersionUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory create(
      UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiGetVersionUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiGetVersionUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiGetVersionUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiGetVersionUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiGetVersionUseCase(transport, provider);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
