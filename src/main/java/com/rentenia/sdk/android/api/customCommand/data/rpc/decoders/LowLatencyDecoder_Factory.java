/*
 * Builds LowLatencyDecoder objects. create() wraps a Gson supplier, and each call to get() pulls a
 * Gson from it and hands it to newInstance(), the plain constructor call.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new LowLatencyDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LowLatencyDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  // The constructor is private, so create() is the only way to get this factory. It does not check
  // the supplier, so a null supplier fails only when get() dereferences it.
  private LowLatencyDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LowLatencyDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static LowLatencyDecoder_Factory create(Supplier gsonProvider) {
    return new LowLatencyDecoder_Factory(gsonProvider);
  }

  public static LowLatencyDecoder newInstance(Gson gson) {
    return new LowLatencyDecoder(gson);
  }
}
