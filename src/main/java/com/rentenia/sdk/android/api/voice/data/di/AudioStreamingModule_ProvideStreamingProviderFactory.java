/*
 * Dagger factory for the unqualified IVoiceStreamingProvider with ApiScope metadata. On each get
 * call it gathers an IAudioStreamingRequestor, an IDecoder and a WuQiSppPackageParser from its
 * suppliers. It passes them through the static helper to the module's provideStreamingProvider
 * method, and the helper rejects a null result. Calling the static helper directly skips the
 * suppliers and uses the given objects as they are.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.data.streaming.wuqi.WuQiSppPackageParser;
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider;
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;
import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProvideStreamingProviderFactory implements Supplier {
  private final AudioStreamingModule module;

  private final Supplier audioRequestorProvider;

  private final Supplier decoderProvider;

  /**
   * Supplies the SPP package parser, the one argument this factory takes beyond those of the
   * SIMPLEBYTES variant.
   */
  private final Supplier sppPackageParserProvider;

  private AudioStreamingModule_ProvideStreamingProviderFactory(AudioStreamingModule module,
      Supplier audioRequestorProvider,
      Supplier decoderProvider,
      Supplier sppPackageParserProvider) {
    this.module = module;
    this.audioRequestorProvider = audioRequestorProvider;
    this.decoderProvider = decoderProvider;
    this.sppPackageParserProvider = sppPackageParserProvider;
  }

  @Override
  public IVoiceStreamingProvider get() {
    // Suppliers are read left to right on each call; a value of the wrong type throws
    // ClassCastException before the module is reached.
    return provideStreamingProvider(module, (IAudioStreamingRequestor) audioRequestorProvider.get(), (IDecoder) decoderProvider.get(), (WuQiSppPackageParser) sppPackageParserProvider.get());
  }

  public static AudioStreamingModule_ProvideStreamingProviderFactory create(
      AudioStreamingModule module, Supplier audioRequestorProvider,
      Supplier decoderProvider,
      Supplier sppPackageParserProvider) {
    return new AudioStreamingModule_ProvideStreamingProviderFactory(module, audioRequestorProvider, decoderProvider, sppPackageParserProvider);
  }

  public static IVoiceStreamingProvider provideStreamingProvider(AudioStreamingModule instance,
      IAudioStreamingRequestor audioRequestorProvider, IDecoder decoderProvider,
      WuQiSppPackageParser sppPackageParserProvider) {
    IVoiceStreamingProvider provider = instance.provideStreamingProvider(audioRequestorProvider, decoderProvider, sppPackageParserProvider);
    // A null provider from the module raises NullPointerException here.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
