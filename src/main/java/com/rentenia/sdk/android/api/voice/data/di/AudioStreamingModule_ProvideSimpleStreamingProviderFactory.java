/*
 * Dagger factory for the IVoiceStreamingProvider bound under the SIMPLEBYTES qualifier with
 * ApiScope metadata. Each get call pulls an IAudioStreamingRequestor and an IDecoder from their
 * suppliers and passes them to the module's provideSimpleStreamingProvider. Unlike the unqualified
 * streaming provider factory, it takes no WuQiSppPackageParser.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceStreamingProvider;
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;
import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProvideSimpleStreamingProviderFactory implements Supplier {
  /**
   * Module whose method does the construction; this factory only gathers the arguments.
   */
  private final AudioStreamingModule module;

  private final Supplier audioRequestorProvider;

  private final Supplier decoderProvider;

  private AudioStreamingModule_ProvideSimpleStreamingProviderFactory(AudioStreamingModule module,
      Supplier audioRequestorProvider,
      Supplier decoderProvider) {
    this.module = module;
    this.audioRequestorProvider = audioRequestorProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public IVoiceStreamingProvider get() {
    // Both suppliers are read on every get call, requestor first and then decoder; a value of the
    // wrong type fails its cast with ClassCastException.
    return provideSimpleStreamingProvider(module, (IAudioStreamingRequestor) audioRequestorProvider.get(), (IDecoder) decoderProvider.get());
  }

  public static AudioStreamingModule_ProvideSimpleStreamingProviderFactory create(
      AudioStreamingModule module, Supplier audioRequestorProvider,
      Supplier decoderProvider) {
    return new AudioStreamingModule_ProvideSimpleStreamingProviderFactory(module, audioRequestorProvider, decoderProvider);
  }

  public static IVoiceStreamingProvider provideSimpleStreamingProvider(AudioStreamingModule instance,
      IAudioStreamingRequestor audioRequestorProvider, IDecoder decoderProvider) {
    IVoiceStreamingProvider provider = instance.provideSimpleStreamingProvider(audioRequestorProvider, decoderProvider);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
