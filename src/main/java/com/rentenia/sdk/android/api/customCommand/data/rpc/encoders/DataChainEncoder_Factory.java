/*
 * Builds DataChainEncoder objects. create() stores the Gson supplier, and each get() pulls a Gson
 * from it and hands it to newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DataChainEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataChainEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private DataChainEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DataChainEncoder get() {
    // Because Supplier is raw, the Gson cast is verified only at run time; any other supplied type
    // throws ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static DataChainEncoder_Factory create(Supplier gsonProvider) {
    return new DataChainEncoder_Factory(gsonProvider);
  }

  public static DataChainEncoder newInstance(Gson gson) {
    return new DataChainEncoder(gson);
  }
}
