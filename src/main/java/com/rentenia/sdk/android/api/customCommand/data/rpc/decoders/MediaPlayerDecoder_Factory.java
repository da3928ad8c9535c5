/*
 * Builds MediaPlayerDecoder objects. create() keeps a Gson supplier, and get() resolves a Gson
 * through it and passes that Gson to newInstance(), which constructs the decoder.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new MediaPlayerDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPlayerDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private MediaPlayerDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MediaPlayerDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static MediaPlayerDecoder_Factory create(Supplier gsonProvider) {
    return new MediaPlayerDecoder_Factory(gsonProvider);
  }

  // This method is static and needs no supplier, so code that already holds a Gson can build a
  // decoder the same way get() does.
  public static MediaPlayerDecoder newInstance(Gson gson) {
    return new MediaPlayerDecoder(gson);
  }
}
