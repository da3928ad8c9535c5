/*
 * Assembles a GetSpatialModeUseCase from a transport and a request provider, both typed on
 * GeneratedMessageLite. get() resolves the two suppliers and calls
 * UseCaseModule.provideGetSpatialAudioLevelUseCase. A null result from the module throws
 * NullPointerException. When the suppliers are the TransportModule and DataProviderModule
 * factories in this package, one get() here builds the transport, the data component and the
 * request provider in turn.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider;
import com.rentenia.sdk.android.api.spatialAudio.usecase.GetSpatialModeUseCase;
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
public final class UseCaseModule_ProvideGetSpatialAudioLevelUseCaseFactory implements Supplier<GetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  // Called once per get(). This class does not remember the transport it receives.
  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  private final Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider;

  @Override
  public GetSpatialModeUseCase<GeneratedMessageLite<?, ?>> get() {
    // Java evaluates arguments left to right, so the transport is obtained before the request
    // provider. If the transport supplier throws, the request provider is never requested.
    return provideGetSpatialAudioLevelUseCase(module, transportProvider.get(), providerProvider.get());
  }

  private UseCaseModule_ProvideGetSpatialAudioLevelUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.providerProvider = providerProvider;
  }

  public static UseCaseModule_ProvideGetSpatialAudioLevelUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    return new UseCaseModule_ProvideGetSpatialAudioLevelUseCaseFactory(module, transportProvider, providerProvider);
  }

  public static GetSpatialModeUseCase<GeneratedMessageLite<?, ?>> provideGetSpatialAudioLevelUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IRequestProvider<GeneratedMessageLite<?, ?>> provider) {
    // The raw GetSpatialModeUseCase local is returned as the parameterized type through an
    // unchecked conversion, covered by the class suppression.
    GetSpatialModeUseCase useCase = instance.provideGetSpatialAudioLevelUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
