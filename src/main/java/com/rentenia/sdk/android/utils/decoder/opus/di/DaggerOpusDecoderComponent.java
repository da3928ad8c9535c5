/*
 * Assembles the Opus decoder graph and exposes it through OpusDecoderComponent. builder and create
 * both go through Builder(0), and build returns a new OpusDecoderComponentImpl. Its constructor
 * runs initialize, which wires the suppliers from codec to decoder. getOpusDecoder reads only the
 * last supplier and casts its result to IDecoder.
 */
package com.rentenia.sdk.android.utils.decoder.opus.di;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.utils.decoder.IDecoder;
import com.rentenia.sdk.android.utils.decoder.opus.Decoder_Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerOpusDecoderComponent {
  private DaggerOpusDecoderComponent() {
  }

  public static Builder builder() {
    return new Builder(0);
  }

  public static OpusDecoderComponent create() {
    return new Builder(0).build();
  }

  public static final class Builder {
    // The argument is ignored; it only makes this constructor reachable from outside.
    public Builder(int unused) {
      this();
    }

    private Builder() {
    }

    public OpusDecoderComponent build() {
      return new OpusDecoderComponentImpl();
    }
  }

  public static final class OpusDecoderComponentImpl implements OpusDecoderComponent {
    private final OpusDecoderComponentImpl opusDecoderComponentImpl = this;

    Supplier providerOpusProvider;

    Supplier decoderProvider;

    Supplier bindOpusDecoderProvider;

    public OpusDecoderComponentImpl() {

      initialize();

    }

    /**
     * Order matters here. decoderProvider captures providerOpusProvider when it is created, and
     * bindOpusDecoderProvider wraps decoderProvider, so any other order would capture a null
     * field.
     */
    private void initialize() {
      this.providerOpusProvider = DoubleCheck.doubleCheck(OpusDecoderModule_Companion_ProviderOpusFactory.create());
      this.decoderProvider = Decoder_Factory.create(providerOpusProvider);
      this.bindOpusDecoderProvider = DoubleCheck.doubleCheck(decoderProvider);
    }

    @Override
    public IDecoder getOpusDecoder() {
      return (IDecoder) bindOpusDecoderProvider.get();
    }
  }
}
