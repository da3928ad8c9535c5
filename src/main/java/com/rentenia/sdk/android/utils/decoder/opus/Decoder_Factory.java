/*
 * Builds a Decoder around an Opus codec taken from an injected supplier. create stores the
 * supplier; each get fetches and casts the codec, then newInstance constructs a new Decoder.
 * Repeated get calls on this factory therefore yield distinct decoders.
 */
package com.rentenia.sdk.android.utils.decoder.opus;

import di.core.Supplier;

import com.theeasiestway.opus.Opus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Decoder_Factory implements Supplier {
  private final Supplier codecProvider;

  private Decoder_Factory(Supplier codecProvider) {
    this.codecProvider = codecProvider;
  }

  @Override
  public Decoder get() {
    return newInstance((Opus) codecProvider.get());
  }

  public static Decoder_Factory create(Supplier codecProvider) {
    return new Decoder_Factory(codecProvider);
  }

  public static Decoder newInstance(Opus codec) {
    return new Decoder(codec);
  }
}
