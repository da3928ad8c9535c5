/*
 * Supplies VoiceControlEncoder objects to dependency injection. create wraps a Gson supplier, get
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
 * Unscoped factory: every get() builds a new VoiceControlEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceControlEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private VoiceControlEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VoiceControlEncoder get() {
    // The supplier is raw, so this cast is unchecked; a supplier that returns anything but a Gson
    // fails here with ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static VoiceControlEncoder_Factory create(Supplier gsonProvider) {
    return new VoiceControlEncoder_Factory(gsonProvider);
  }

  public static VoiceControlEncoder newInstance(Gson gson) {
    return new VoiceControlEncoder(gson);
  }
}
