/*
 * Dagger-generated supplier that gives BassDecoder the Gson of another supplier, either on each
 * get() or directly through newInstance.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new BassDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BassDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private BassDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BassDecoder get() {
    // The supplier is raw, so this cast is checked only at run time, and a different type throws
    // ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  // Only stores the supplier; nothing is fetched until get().
  public static BassDecoder_Factory create(Supplier gsonProvider) {
    return new BassDecoder_Factory(gsonProvider);
  }

  public static BassDecoder newInstance(Gson gson) {
    return new BassDecoder(gson);
  }
}
