/*
 * Builds DolbySpatialEncoder objects. create() keeps a Gson supplier, and each get() resolves a
 * Gson through it and constructs the encoder with newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DolbySpatialEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DolbySpatialEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private DolbySpatialEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DolbySpatialEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static DolbySpatialEncoder_Factory create(Supplier gsonProvider) {
    return new DolbySpatialEncoder_Factory(gsonProvider);
  }

  // This method is static and supplier-free, so code holding a Gson can build the encoder just as
  // get() does.
  public static DolbySpatialEncoder newInstance(Gson gson) {
    return new DolbySpatialEncoder(gson);
  }
}
