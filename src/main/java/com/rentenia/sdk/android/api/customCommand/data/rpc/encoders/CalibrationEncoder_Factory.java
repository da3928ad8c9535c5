/*
 * Builds CalibrationEncoder objects. create() keeps a Gson supplier, and get() resolves a Gson
 * through it and passes it to newInstance() to construct the encoder.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new CalibrationEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private CalibrationEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CalibrationEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static CalibrationEncoder_Factory create(Supplier gsonProvider) {
    return new CalibrationEncoder_Factory(gsonProvider);
  }

  // This method is static and needs no supplier, so a caller that holds a Gson can build the
  // encoder the same way get() does.
  public static CalibrationEncoder newInstance(Gson gson) {
    return new CalibrationEncoder(gson);
  }
}
