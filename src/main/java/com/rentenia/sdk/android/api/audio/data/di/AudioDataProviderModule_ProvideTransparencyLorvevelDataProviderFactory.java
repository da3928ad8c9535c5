/*
 * Supplies the RACE-qualified ITransparencyDataProvider. get takes an IAncAtDataProvider from the
 * stored supplier and passes it to the module's provideTransparencyLorvevelDataProvider, which
 * refuses null. This is the non-null counterpart that reaches the same interface as the nullable
 * transparency factory.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory implements Supplier<ITransparencyDataProvider> {
  private final AudioDataProviderModule module;

  /**
   * Read on every get; the resulting IAncAtDataProvider is not kept.
   */
  private final Supplier<IAncAtDataProvider> dataProvider;

  private AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
  }

  @Override
  public ITransparencyDataProvider get() {
    // Each call reaches the module again, because this class caches nothing.
    return provideTransparencyLorvevelDataProvider(module, dataProvider.get());
  }

  public static AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory create(
      AudioDataProviderModule module, Supplier<IAncAtDataProvider> dataProvider) {
    return new AudioDataProviderModule_ProvideTransparencyLorvevelDataProviderFactory(module, dataProvider);
  }

  public static ITransparencyDataProvider provideTransparencyLorvevelDataProvider(
      AudioDataProviderModule instance, IAncAtDataProvider dataProvider) {
    ITransparencyDataProvider result = instance.provideTransparencyLorvevelDataProvider(dataProvider);
    // Throws NullPointerException on a null result, unlike the nullable transparency factory.
    Preconditions.checkNotNull(result);
    return result;
  }
}
