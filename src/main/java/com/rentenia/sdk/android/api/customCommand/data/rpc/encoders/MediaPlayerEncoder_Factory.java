/*
 * Supplies MediaPlayerEncoder objects to dependency injection. create wraps a Gson supplier, get
 * reads that supplier on each call, and newInstance builds the encoder directly when a Gson is
 * already at hand.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new MediaPlayerEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaPlayerEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private MediaPlayerEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MediaPlayerEncoder get() {
    // The supplier is raw, so this cast is unchecked; a supplier that returns anything but a Gson
    // fails here with ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static MediaPlayerEncoder_Factory create(Supplier gsonProvider) {
    return new MediaPlayerEncoder_Factory(gsonProvider);
  }

  public static MediaPlayerEncoder newInstance(Gson gson) {
    return new MediaPlayerEncoder(gson);
  }
}
