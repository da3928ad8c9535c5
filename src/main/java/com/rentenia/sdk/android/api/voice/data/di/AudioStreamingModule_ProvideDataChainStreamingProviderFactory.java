/*
 * Dagger factory for an IVoiceStreamingProvider built from a DataChainApi, bound under a
 * javax.inject.Named qualifier with ApiScope metadata. get reads a DataChainApi and a
 * SchedulerProvider from its suppliers and hands both, through the static helper, to the module's
 * provideDataChainStreamingProvider method, and the helper rejects a null result.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProvideDataChainStreamingProviderFactory implements Supplier {
  /**
   * Module instance whose provideDataChainStreamingProvider method does the actual construction.
   */
  private final AudioStreamingModule module;

  private final Supplier dataChainProvider;

  private final Supplier schedulersProvider;

  private AudioStreamingModule_ProvideDataChainStreamingProviderFactory(
      AudioStreamingModule module, Supplier dataChainProvider,
      Supplier schedulersProvider) {
    this.module = module;
    this.dataChainProvider = dataChainProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IVoiceStreamingProvider get() {
    // Nothing here caches: each get call reads both suppliers and runs the module method again.
    return provideDataChainStreamingProvider(module, (DataChainApi) dataChainProvider.get(), (SchedulerProvider) schedulersProvider.get());
  }

  public static AudioStreamingModule_ProvideDataChainStreamingProviderFactory create(
      AudioStreamingModule module, Supplier dataChainProvider,
      Supplier schedulersProvider) {
    return new AudioStreamingModule_ProvideDataChainStreamingProviderFactory(module, dataChainProvider, schedulersProvider);
  }

  public static IVoiceStreamingProvider provideDataChainStreamingProvider(AudioStreamingModule instance,
      DataChainApi dataChainProvider, SchedulerProvider schedulers) {
    IVoiceStreamingProvider provider = instance.provideDataChainStreamingProvider(dataChainProvider, schedulers);
    // Throws NullPointerException if the module method returns null, so this factory never hands
    // out a null provider.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
