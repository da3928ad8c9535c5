/*
 * Builds PowerManagerDecoder objects. create() stores a Gson supplier, and get() asks that
 * supplier for a Gson on every call before handing it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new PowerManagerDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PowerManagerDecoder_Factory implements Supplier {
  // The factory holds the supplier, not a Gson, so which Gson a decoder receives is decided at
  // each get() call.
  private final Supplier gsonProvider;

  private PowerManagerDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PowerManagerDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static PowerManagerDecoder_Factory create(Supplier gsonProvider) {
    return new PowerManagerDecoder_Factory(gsonProvider);
  }

  public static PowerManagerDecoder newInstance(Gson gson) {
    return new PowerManagerDecoder(gson);
  }
}
