/*
 * Builds BluetoothEncoder objects. create() wraps a Gson supplier, and each get() takes a Gson
 * from it and builds the encoder with newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new BluetoothEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BluetoothEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  // The constructor is private, so create() is the only entry point. It does not check the
  // supplier, so a null one fails only inside get().
  private BluetoothEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BluetoothEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static BluetoothEncoder_Factory create(Supplier gsonProvider) {
    return new BluetoothEncoder_Factory(gsonProvider);
  }

  public static BluetoothEncoder newInstance(Gson gson) {
    return new BluetoothEncoder(gson);
  }
}
