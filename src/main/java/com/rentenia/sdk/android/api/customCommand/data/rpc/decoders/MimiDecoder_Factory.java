/*
 * Builds MimiDecoder objects. create() keeps a Gson supplier, and each get() takes a Gson from it
 * and constructs the decoder through newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new MimiDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MimiDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private MimiDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MimiDecoder get() {
    // Supplier is raw here, so the Gson cast is verified only at run time; any other value from
    // the supplier throws ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static MimiDecoder_Factory create(Supplier gsonProvider) {
    return new MimiDecoder_Factory(gsonProvider);
  }

  public static MimiDecoder newInstance(Gson gson) {
    return new MimiDecoder(gson);
  }
}
