/*
 * Builds GenericVoiceStreamingProvider objects from two injected suppliers, one for an audio
 * streaming requestor and one for a decoder. create() stores the suppliers in a new factory. Each
 * get() pulls a requestor and a decoder and passes them to newInstance(), which calls the
 * constructor.
 */
package com.rentenia.sdk.android.api.voice.data.streaming;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;
import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenericVoiceStreamingProvider_Factory implements Supplier<GenericVoiceStreamingProvider> {
  private final Supplier<IAudioStreamingRequestor> audioRequestorProvider;

  private final Supplier<IDecoder> decoderProvider;

  private GenericVoiceStreamingProvider_Factory(Supplier<IAudioStreamingRequestor> audioRequestorProvider,
      Supplier<IDecoder> decoderProvider) {
    this.audioRequestorProvider = audioRequestorProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public GenericVoiceStreamingProvider get() {
    // Both suppliers are queried on every call, the requestor first, so whatever each returns at
    // that moment goes into the new provider.
    return newInstance(audioRequestorProvider.get(), decoderProvider.get());
  }

  public static GenericVoiceStreamingProvider_Factory create(
      Supplier<IAudioStreamingRequestor> audioRequestorProvider,
      Supplier<IDecoder> decoderProvider) {
    return new GenericVoiceStreamingProvider_Factory(audioRequestorProvider, decoderProvider);
  }

  public static GenericVoiceStreamingProvider newInstance(IAudioStreamingRequestor audioRequestor,
      IDecoder decoder) {
    return new GenericVoiceStreamingProvider(audioRequestor, decoder);
  }
}
