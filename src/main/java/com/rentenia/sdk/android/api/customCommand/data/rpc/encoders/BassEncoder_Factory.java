/*
 * Builds BassEncoder objects. create() stores a Gson supplier, and get() reads a Gson from it on
 * each call and hands it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new BassEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BassEncoder_Factory implements Supplier {
  // The factory holds the supplier instead of a Gson, so the Gson is resolved when get() runs, not
  // when the factory is created.
  private final Supplier gsonProvider;

  private BassEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BassEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static BassEncoder_Factory create(Supplier gsonProvider) {
    return new BassEncoder_Factory(gsonProvider);
  }

  public static BassEncoder newInstance(Gson gson) {
    return new BassEncoder(gson);
  }
}
