/*
 * Dagger factory for the IDecoder with ApiScope metadata, built by the module's
 * providerOpusDecoder method. Having no suppliers, each get call just runs that method through the
 * static helper and checks the result for null.
 */
package com.rentenia.sdk.android.api.voice.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class AudioStreamingModule_ProviderOpusDecoderFactory implements Supplier {
  private final AudioStreamingModule module;

  private AudioStreamingModule_ProviderOpusDecoderFactory(AudioStreamingModule module) {
    this.module = module;
  }

  @Override
  public IDecoder get() {
    return providerOpusDecoder(module);
  }

  public static AudioStreamingModule_ProviderOpusDecoderFactory create(AudioStreamingModule module) {
    return new AudioStreamingModule_ProviderOpusDecoderFactory(module);
  }

  public static IDecoder providerOpusDecoder(AudioStreamingModule instance) {
    IDecoder decoder = instance.providerOpusDecoder();
    // Throws NullPointerException on a null decoder instead of returning it.
    Preconditions.checkNotNull(decoder);
    return decoder;
  }
}
