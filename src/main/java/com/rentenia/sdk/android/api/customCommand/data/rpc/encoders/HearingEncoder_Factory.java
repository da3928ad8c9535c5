/*
 * Builds HearingEncoder objects. create() keeps a Gson supplier, and each get() takes a Gson from
 * it and builds the encoder through newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new HearingEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HearingEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  // The constructor is private, so create() is the only way in. It does not check the supplier, so
  // a null one fails only in get().
  private HearingEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HearingEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static HearingEncoder_Factory create(Supplier gsonProvider) {
    return new HearingEncoder_Factory(gsonProvider);
  }

  public static HearingEncoder newInstance(Gson gson) {
    return new HearingEncoder(gson);
  }
}
