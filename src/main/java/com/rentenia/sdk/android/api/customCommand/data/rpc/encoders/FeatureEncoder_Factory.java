/*
 * Builds FeatureEncoder objects. create() wraps a Gson supplier, and each get() pulls a Gson from
 * it and hands it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new FeatureEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeatureEncoder_Factory implements Supplier {
  // The factory keeps the supplier rather than a Gson, so the Gson is looked up on every get()
  // call.
  private final Supplier gsonProvider;

  private FeatureEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeatureEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static FeatureEncoder_Factory create(Supplier gsonProvider) {
    return new FeatureEncoder_Factory(gsonProvider);
  }

  public static FeatureEncoder newInstance(Gson gson) {
    return new FeatureEncoder(gson);
  }
}
