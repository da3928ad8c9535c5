/*
 * Builds EchoEncoder objects. create() stores a Gson supplier, and get() takes a Gson from it and
 * passes it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new EchoEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private EchoEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EchoEncoder get() {
    // Supplier is raw, so this cast is checked only at run time; a non-Gson value from the
    // supplier throws ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static EchoEncoder_Factory create(Supplier gsonProvider) {
    return new EchoEncoder_Factory(gsonProvider);
  }

  public static EchoEncoder newInstance(Gson gson) {
    return new EchoEncoder(gson);
  }
}
