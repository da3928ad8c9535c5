/*
 * Builds LanguageDecoder objects. create() stores the Gson supplier it is given, and get() reads a
 * Gson from that supplier and forwards it to newInstance() to build the decoder.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new LanguageDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageDecoder_Factory implements Supplier {
  // The factory keeps the supplier rather than a Gson, so the Gson is looked up when get() runs,
  // not when the factory is created.
  private final Supplier gsonProvider;

  private LanguageDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LanguageDecoder get() {
    return newInstance((Gson) gsonProvider.get());
  }

  public static LanguageDecoder_Factory create(Supplier gsonProvider) {
    return new LanguageDecoder_Factory(gsonProvider);
  }

  public static LanguageDecoder newInstance(Gson gson) {
    return new LanguageDecoder(gson);
  }
}
