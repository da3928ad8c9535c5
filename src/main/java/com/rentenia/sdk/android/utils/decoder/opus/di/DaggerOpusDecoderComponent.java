package com.rentenia.sdk.android.utils.decoder.opus.di;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.utils.decoder.IDecoder;
import com.rentenia.sdk.android.utils.decoder.opus.Decoder_Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class DaggerOpusDecoderComponent {
  private DaggerOpusDecoderComponent() {
  }

  /**
   * Both entry points build the same component, because the builder takes no modules.
   */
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

    h_2 providerOpusProvider;

    h_2 decoderProvider;

    h_2 bindOpusDecoderProvider;

    public OpusDecoderComponentImpl() {

      initialize();

    }

    /**
     * Order matters here. decoderProvider reads providerOpusProvider, so that field must be
     * assigned first or the factory is built around null. bindOpusDecoderProvider then wraps
     * decoderProvider.
     */
    private void initialize() {
      this.providerOpusProvider = b_2.b(OpusDecoderModule_Companion_ProviderOpusFactory.create());
      this.decoderProvider = Decoder_Factory.create(providerOpusProvider);
      this.bindOpusDecoderProvider = b_2.b(decoderProvider);
    }

    @Override
    public IDecoder getOpusDecoder() {
      return (IDecoder) bindOpusDecoderProvider.get();
    }
  }
}
