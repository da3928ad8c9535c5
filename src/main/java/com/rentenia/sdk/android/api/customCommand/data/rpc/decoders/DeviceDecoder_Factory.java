/*
 * Dagger-generated supplier that gives DeviceDecoder the Gson of another supplier, either on each
 * get() or directly through newInstance.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DeviceDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private DeviceDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceDecoder get() {
    // The supplier is raw, so this cast is checked only at run time, and a different type throws
    // ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  // Only stores the supplier; nothing is fetched until get().
  public static DeviceDecoder_Factory create(Supplier gsonProvider) {
    return new DeviceDecoder_Factory(gsonProvider);
  }

  public static DeviceDecoder newInstance(Gson gson) {
    return new DeviceDecoder(gson);
  }
}
