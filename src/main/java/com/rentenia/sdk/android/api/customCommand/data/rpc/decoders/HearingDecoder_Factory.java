/*
 * Builds HearingDecoder objects. create() keeps a Gson supplier, and each get() takes a Gson from
 * that supplier and passes it to newInstance(), which can also be called directly.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new HearingDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HearingDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private HearingDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public HearingDecoder get() {
    // Supplier is used raw, so this cast is checked only at run time; a supplier that yields
    // anything other than a Gson makes get() throw ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  public static HearingDecoder_Factory create(Supplier gsonProvider) {
    return new HearingDecoder_Factory(gsonProvider);
  }

  public static HearingDecoder newInstance(Gson gson) {
    return new HearingDecoder(gson);
  }
}
