/*
 * Supplies the Opus codec from OpusDecoderModule.Companion.providerOpus. create returns the single
 * factory held by InstanceHolder. get and the static providerOpus both call the module and reject
 * null, so each call asks the module again.
 */
package com.rentenia.sdk.android.utils.decoder.opus.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.theeasiestway.opus.Opus;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class OpusDecoderModule_Companion_ProviderOpusFactory implements Supplier {
  @Override
  public Opus get() {
    return providerOpus();
  }

  public static OpusDecoderModule_Companion_ProviderOpusFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Opus providerOpus() {
    Opus opus = OpusDecoderModule.Companion.providerOpus();
    // A null codec from the module throws NullPointerException here instead of reaching Decoder.
    Preconditions.checkNotNullFromProvides(opus);
    return opus;
  }

  public static final class InstanceHolder {
    static final OpusDecoderModule_Companion_ProviderOpusFactory INSTANCE = new OpusDecoderModule_Companion_ProviderOpusFactory();

    private InstanceHolder() {
    }
  }
}
