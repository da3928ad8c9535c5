/*
 * Builds ActionButtonEncoder objects. create() keeps a Gson supplier, and each get() pulls a Gson
 * from it and constructs the encoder through newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new ActionButtonEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionButtonEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private ActionButtonEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ActionButtonEncoder get() {
    // Supplier is used raw, so the cast to Gson is checked only when this runs; any other supplied
    // value throws ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static ActionButtonEncoder_Factory create(Supplier gsonProvider) {
    return new ActionButtonEncoder_Factory(gsonProvider);
  }

  public static ActionButtonEncoder newInstance(Gson gson) {
    return new ActionButtonEncoder(gson);
  }
}
