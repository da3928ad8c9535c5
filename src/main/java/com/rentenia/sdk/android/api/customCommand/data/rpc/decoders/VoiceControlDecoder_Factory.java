/*
 * Builds VoiceControlDecoder objects. create() keeps a Gson supplier, and each get() takes a Gson
 * from it and passes it to newInstance(), the direct constructor call.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new VoiceControlDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceControlDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private VoiceControlDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VoiceControlDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static VoiceControlDecoder_Factory create(Supplier gsonProvider) {
    return new VoiceControlDecoder_Factory(gsonProvider);
  }

  // This method is static and supplier-free, so code that holds a Gson can create the decoder
  // exactly as get() does.
  public static VoiceControlDecoder newInstance(Gson gson) {
    return new VoiceControlDecoder(gson);
  }
}
