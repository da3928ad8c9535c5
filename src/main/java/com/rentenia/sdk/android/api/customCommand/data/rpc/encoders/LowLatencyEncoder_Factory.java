/*
 * Builds LowLatencyEncoder objects. create() wraps a Gson supplier, and each get() pulls a Gson
 * from it and constructs the encoder with newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new LowLatencyEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LowLatencyEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private LowLatencyEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LowLatencyEncoder get() {
    // Supplier is used raw, so the Gson cast is verified only at run time; any other supplied
    // value throws ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static LowLatencyEncoder_Factory create(Supplier gsonProvider) {
    return new LowLatencyEncoder_Factory(gsonProvider);
  }

  public static LowLatencyEncoder newInstance(Gson gson) {
    return new LowLatencyEncoder(gson);
  }
}
