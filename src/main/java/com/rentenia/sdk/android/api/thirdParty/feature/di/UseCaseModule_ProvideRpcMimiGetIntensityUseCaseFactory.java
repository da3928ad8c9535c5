/*
 * Creates a MimiGetIntensityUseCase that works on protobuf lite messages (GeneratedMessageLite).
 * create stores a UseCaseModule and two suppliers. Each get call resolves the transport and the
 * IMimiProvider, in that order, and passes them to provideRpcMimiGetIntensityUseCase. That method
 * forwards to the module's method of the same name and throws NullPointerException on a null
 * result.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory implements Supplier<MimiGetIntensityUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  /**
   * Must share the GeneratedMessageLite parameterisation with the transport supplier, since the
   * provide method takes both with matching type arguments.
   */
  private final Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider;

  @Override
  public MimiGetIntensityUseCase<GeneratedMessageLite<?, ?>> get() {
    // No caching: each call asks both suppliers again and builds through the module again.
    return provideRpcMimiGetIntensityUseCase(module, transportProvider.get(), dataProvider.get());
  }

  private UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    this.module = module;

    this.transportProvider = transportProvider;

    this.dataProvider = dataProvider;
  }

  public static UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IMimiProvider<GeneratedMessageLite<?, ?>>> dataProvider) {
    return new UseCaseModule_ProvideRpcMimiGetIntensityUseCaseFactory(module, transportProvider, dataProvider);
  }

  /**
   * Static entry point for callers that already hold the transport and provider; calling it
   * without a factory instance still applies the null check.
   */
  public static MimiGetIntensityUseCase<GeneratedMessageLite<?, ?>> provideRpcMimiGetIntensityUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IMimiProvider<GeneratedMessageLite<?, ?>> provider) {
    MimiGetIntensityUseCase<GeneratedMessageLite<?, ?>> useCase =
        instance.provideRpcMimiGetIntensityUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
