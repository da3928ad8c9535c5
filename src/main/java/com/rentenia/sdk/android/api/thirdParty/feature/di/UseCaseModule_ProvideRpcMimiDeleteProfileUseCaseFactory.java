/*
 * Supplies a MimiDeleteAgentProfileUseCase whose payload type is the protobuf lite message type
 * GeneratedMessageLite rather than byte[]. get resolves a transport and an IMimiProvider of that
 * same message type from two suppliers. It hands them with the UseCaseModule to
 * provideRpcMimiDeleteProfileUseCase, which calls the module and rejects a null result. The
 * factory is built through create.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory implements Supplier<MimiDeleteAgentProfileUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  /**
   * The wildcard type arguments let any protobuf lite message type flow through the transport; the
   * provider below must use the same parameterisation for the module call to type-check.
   */
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  @Override
  public MimiDeleteAgentProfileUseCase<GeneratedMessageLite<?, ?>> get() {
    // Resolves the transport before the provider, per Java's left-to-right argument evaluation,
    // and repeats both lookups on every call.
    return provideRpcMimiDeleteProfileUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory create(
      UseCaseModule module, Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcMimiDeleteProfileUseCaseFactory(module, transportProvider, dataProvider);
  }

  public static MimiDeleteAgentProfileUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiDeleteProfileUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiDeleteAgentProfileUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiDeleteProfileUseCase(transport, provider);
    // Throws NullPointerException here if the module gave back null.
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
