/*
 * Builds the RPC request provider from the data component. get() first resolves the component
 * through its supplier, then passes it to DataProviderModule.provideRpcRequestProvider and fails
 * on a null result. Any Supplier<SpatialAudioDataComponent> works here, for example
 * DataProviderModule_ProvideDataComponentFactory, which must be handed to create before get is
 * called.
 */
package com.rentenia.sdk.android.api.spatialAudio.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.spatialAudio.repository.IRequestProvider;
import com.rentenia.sdk.android.spatialAudio.data.di.SpatialAudioDataComponent;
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
public final class DataProviderModule_ProvideRpcRequestProviderFactory implements Supplier<IRequestProvider<GeneratedMessageLite<?, ?>>> {
  private final DataProviderModule module;

  // Asked for a component on every get(), before the module method runs. This class keeps neither
  // the component nor the provider built from it.
  private final Supplier<SpatialAudioDataComponent> dataComponentProvider;

  @Override
  public IRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideRpcRequestProvider(module, dataComponentProvider.get());
  }

  private DataProviderModule_ProvideRpcRequestProviderFactory(DataProviderModule module,
      Supplier<SpatialAudioDataComponent> dataComponentProvider) {
    this.module = module;
    this.dataComponentProvider = dataComponentProvider;
  }

  public static DataProviderModule_ProvideRpcRequestProviderFactory create(DataProviderModule module,
      Supplier<SpatialAudioDataComponent> dataComponentProvider) {
    return new DataProviderModule_ProvideRpcRequestProviderFactory(module, dataComponentProvider);
  }

  public static IRequestProvider<GeneratedMessageLite<?, ?>> provideRpcRequestProvider(
      DataProviderModule instance, SpatialAudioDataComponent dataComponent) {
    // The module result is held as a raw IRequestProvider and returned as the parameterized type.
    // This is an unchecked conversion, allowed by the class-level warning suppression.
    IRequestProvider provider = instance.provideRpcRequestProvider(dataComponent);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
