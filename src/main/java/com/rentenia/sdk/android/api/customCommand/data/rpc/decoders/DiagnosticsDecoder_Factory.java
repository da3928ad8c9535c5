/*
 * Dagger-generated supplier that hands DiagnosticsDecoder the Gson of another supplier, either on
 * each get() or directly through newInstance.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc.decoders;

import di.core.Supplier;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory: every get() builds a new DiagnosticsDecoder with the Gson its supplier returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DiagnosticsDecoder_Factory implements Supplier {
  private final Supplier gsonProvider;

  private DiagnosticsDecoder_Factory(Supplier gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DiagnosticsDecoder get() {
    // The supplier is raw, so this cast is checked only at run time, and a different type throws
    // ClassCastException.
    return newInstance((Gson) gsonProvider.get());
  }

  // Only stores the supplier; no Gson is fetched until get().
  public static DiagnosticsDecoder_Factory create(Supplier gsonProvider) {
    return new DiagnosticsDecoder_Factory(gsonProvider);
  }

  public static DiagnosticsDecoder newInstance(Gson gson) {
    return new DiagnosticsDecoder(gson);
  }
}
