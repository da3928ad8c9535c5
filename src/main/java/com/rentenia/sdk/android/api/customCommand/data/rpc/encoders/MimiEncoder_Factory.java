/*
 * Supplies MimiEncoder objects to dependency injection. create wraps a Gson supplier, get reads
 * that supplier on each call, and newInstance builds the encoder directly from a given Gson.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new MimiEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MimiEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private MimiEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MimiEncoder get() {
    // The supplier is raw, so this cast is unchecked; a value that is not a Gson fails here with
    // ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static MimiEncoder_Factory create(Supplier gsonProvider) {
    return new MimiEncoder_Factory(gsonProvider);
  }

  public static MimiEncoder newInstance(Gson gson) {
    return new MimiEncoder(gson);
  }
}
