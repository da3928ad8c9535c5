package com.rentenia.sdk.android.utils.decoder.opus;

import Ur.h_2;

import com.theeasiestway.opus.Opus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Decoder_Factory implements h_2 {
  private final h_2 codecProvider;

  private Decoder_Factory(h_2 codecProvider) {
    this.codecProvider = codecProvider;
  }

  /**
   * Every call builds a new Decoder around whatever codec codecProvider returns.
   */
  @Override
  public Decoder get() {
    // The cast fails unless codecProvider yields an Opus instance.
    return newInstance((Opus) codecProvider.get());
  }

  public static Decoder_Factory create(h_2 codecProvider) {
    return new Decoder_Factory(codecProvider);
  }

  public static Decoder newInstance(Opus codec) {
    return new Decoder(codec);
  }
}
