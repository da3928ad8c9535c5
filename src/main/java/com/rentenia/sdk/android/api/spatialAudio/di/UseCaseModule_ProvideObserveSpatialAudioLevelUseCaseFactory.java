/*
 * Creates the ObserveSpatialModeUseCase from a GeneratedMessageLite transport and request
 * provider. Control runs from get() through both suppliers into
 * UseCaseModule.provideObserveSpatialAudioLevelUseCase, and the result is null-checked before it
 * is returned. This factory shares its transport and request-provider inputs with the get and set
 * use-case factories, yet each asks its suppliers separately, so any sharing of one transport
 * instance depends on how those suppliers are built.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider;
import com.rentenia.sdk.android.api.spatialAudio.usecase.ObserveSpatialModeUseCase;
import com.rentenia.sdk.android.transport.ITransport;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseModule_ProvideObserveSpatialAudioLevelUseCaseFactory implements Supplier<ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  // Resolved after transportProvider on each get(), and only if the transport call returned
  // normally.
  private final Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider;

  @Override
  public ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>> get() {
    // No use case is cached here, so every call produces whatever the module returns for freshly
    // resolved dependencies.
    return provideObserveSpatialAudioLevelUseCase(module, transportProvider.get(), providerProvider.get());
  }

  private UseCaseModule_ProvideObserveSpatialAudioLevelUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.providerProvider = providerProvider;
  }

  public static UseCaseModule_ProvideObserveSpatialAudioLevelUseCaseFactory create(
      UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    return new UseCaseModule_ProvideObserveSpatialAudioLevelUseCaseFactory(module, transportProvider, providerProvider);
  }

  public static ObserveSpatialModeUseCase<GeneratedMessageLite<?, ?>> provideObserveSpatialAudioLevelUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IRequestProvider<GeneratedMessageLite<?, ?>> provider) {
    // A raw ObserveSpatialModeUseCase is assigned to the generic return type unchecked.
    // Preconditions then throws NullPointerException if the module returned null.
    ObserveSpatialModeUseCase useCase = instance.provideObserveSpatialAudioLevelUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
