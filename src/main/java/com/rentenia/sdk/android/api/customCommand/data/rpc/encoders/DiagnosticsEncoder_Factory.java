/*
 * Builds DiagnosticsEncoder objects. create() stores a Gson supplier, and each get() pulls a Gson
 * from it and passes it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DiagnosticsEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiagnosticsEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  // The constructor is private, so create() is the only entry point. A null supplier is accepted
  // there and fails only when get() uses it.
  private DiagnosticsEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DiagnosticsEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static DiagnosticsEncoder_Factory create(Supplier gsonProvider) {
    return new DiagnosticsEncoder_Factory(gsonProvider);
  }

  public static DiagnosticsEncoder newInstance(Gson gson) {
    return new DiagnosticsEncoder(gson);
  }
}
