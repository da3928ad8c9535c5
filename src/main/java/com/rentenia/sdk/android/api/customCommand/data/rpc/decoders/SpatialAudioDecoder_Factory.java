/*
 * Builds SpatialAudioDecoder objects. create() wraps the given Gson supplier, and get() pulls a
 * Gson from it and constructs the decoder through newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new SpatialAudioDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpatialAudioDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  // The constructor is private, so instances come only from create(). A null supplier is not
  // rejected there and surfaces as a NullPointerException in get().
  private SpatialAudioDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SpatialAudioDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static SpatialAudioDecoder_Factory create(Supplier gsonProvider) {
    return new SpatialAudioDecoder_Factory(gsonProvider);
  }

  public static SpatialAudioDecoder newInstance(Gson gson) {
    return new SpatialAudioDecoder(gson);
  }
}
