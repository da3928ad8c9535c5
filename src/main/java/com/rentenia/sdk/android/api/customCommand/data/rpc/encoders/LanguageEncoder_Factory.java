/*
 * Builds LanguageEncoder objects. create() stores a Gson supplier, and get() resolves a Gson
 * through it and passes it to newInstance() to construct the encoder.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.encoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new LanguageEncoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageEncoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private LanguageEncoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LanguageEncoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static LanguageEncoder_Factory create(Supplier gsonProvider) {
    return new LanguageEncoder_Factory(gsonProvider);
  }

  // This method is static and needs no supplier, so a caller with a Gson can create the encoder
  // the same way get() does.
  public static LanguageEncoder newInstance(Gson gson) {
    return new LanguageEncoder(gson);
  }
}
