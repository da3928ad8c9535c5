/*
 * Builds DeviceEncoder objects. create() keeps a Gson supplier, and get() takes a Gson from it and
 * constructs the encoder through newInstance().
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DeviceEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceEncoder_Factory implements Supplier {
  // The factory holds the supplier, not a Gson, so the Gson each encoder receives is fetched at
  // the moment get() is called.
  private final Supplier gsonProvider;

  private DeviceEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static DeviceEncoder_Factory create(Supplier gsonProvider) {
    return new DeviceEncoder_Factory(gsonProvider);
  }

  public static DeviceEncoder newInstance(Gson gson) {
    return new DeviceEncoder(gson);
  }
}
