/*
 * Hands out MimiGetUserIdUseCase objects on request. The constructor is private, so outside code
 * can only build the factory through create. After that, each get() fetches fresh inputs from the
 * transport and data suppliers and delegates to the static method, which calls the module and
 * checks the result for null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope name is metadata only: no instance is cached here, so every get() asks the module
 * again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory implements Supplier {
  private final UseCaseModule module;

  private final Supplier transportProvider;

  private final Supplier dataProvider;

  private UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public MimiGetUserIdUseCase<GeneratedMessageLite<?, ?>> get() {
    // A supplier that yields another type fails the raw cast here with ClassCastException.
    return provideRpcMimiGetUserIdUseCase(module, (ITransport) transportProvider.get(),
        (IMimiProvider) dataProvider.get());
  }

  public static UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory create(UseCaseModule module,
      Supplier transportProvider,
      Supplier dataProvider) {
    return new UseCaseModule_ProvideRpcMimiGetUserIdUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * Can be called without a factory instance, since it works only from its arguments. It throws
   * NullPointerException if the module's method returns null.
   */
  public static MimiGetUserIdUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiGetUserIdUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiGetUserIdUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiGetUserIdUseCase(transport, provider);
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
