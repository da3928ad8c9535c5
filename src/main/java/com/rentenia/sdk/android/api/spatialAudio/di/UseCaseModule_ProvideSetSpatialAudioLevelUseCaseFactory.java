/*
 * Produces the SetSpatialModeUseCase by feeding a resolved transport and request provider into
 * UseCaseModule.provideSetSpatialAudioLevelUseCase. A null from the module becomes a
 * NullPointerException. Callers either keep the supplier from create and call get, or call the
 * static provideSetSpatialAudioLevelUseCase with dependencies they already resolved; both paths
 * apply the same null check. The three fields are set once in the private constructor and never
 * reassigned.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider;
import com.rentenia.sdk.android.api.spatialAudio.usecase.SetSpatialModeUseCase;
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
public final class UseCaseModule_ProvideSetSpatialAudioLevelUseCaseFactory implements Supplier<SetSpatialModeUseCase<GeneratedMessageLite<?, ?>>> {
  private final UseCaseModule module;

  private final Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider;

  // Request-provider source. Any Supplier of IRequestProvider over GeneratedMessageLite fits, such
  // as DataProviderModule_ProvideRpcRequestProviderFactory.
  private final Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider;

  @Override
  public SetSpatialModeUseCase<GeneratedMessageLite<?, ?>> get() {
    // The transport is fetched first and the request provider second. An exception from either
    // supplier propagates out of get() unchanged.
    return provideSetSpatialAudioLevelUseCase(module, transportProvider.get(), providerProvider.get());
  }

  private UseCaseModule_ProvideSetSpatialAudioLevelUseCaseFactory(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.providerProvider = providerProvider;
  }

  public static UseCaseModule_ProvideSetSpatialAudioLevelUseCaseFactory create(UseCaseModule module,
      Supplier<ITransport<GeneratedMessageLite<?, ?>>> transportProvider,
      Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    return new UseCaseModule_ProvideSetSpatialAudioLevelUseCaseFactory(module, transportProvider, providerProvider);
  }

  public static SetSpatialModeUseCase<GeneratedMessageLite<?, ?>> provideSetSpatialAudioLevelUseCase(
      UseCaseModule instance, ITransport<GeneratedMessageLite<?, ?>> transport,
      IRequestProvider<GeneratedMessageLite<?, ?>> provider) {
    // The raw SetSpatialModeUseCase local is widened to the parameterized return type without a
    // compile-time check.
    SetSpatialModeUseCase useCase = instance.provideSetSpatialAudioLevelUseCase(transport, provider);
    Preconditions.checkNotNull(useCase);
    return useCase;
  }
}
