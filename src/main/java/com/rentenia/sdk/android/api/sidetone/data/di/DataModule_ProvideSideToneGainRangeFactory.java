/*
 * Supplies the side-tone GainRange by asking a DataModule for it and refusing a null answer. get()
 * and the static provideSideToneGainRange share one path, so a caller already holding a module can
 * skip the Supplier.
 */
package com.rentenia.sdk.android.api.sidetone.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataModule_ProvideSideToneGainRangeFactory implements Supplier<GainRange> {
  // The module's provideSideToneGainRange is asked on every get(). Nothing is cached here.
  private final DataModule module;

  private DataModule_ProvideSideToneGainRangeFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public GainRange get() {
    return provideSideToneGainRange(module);
  }

  public static DataModule_ProvideSideToneGainRangeFactory create(DataModule module) {
    return new DataModule_ProvideSideToneGainRangeFactory(module);
  }

  public static GainRange provideSideToneGainRange(DataModule instance) {
    GainRange range = instance.provideSideToneGainRange();
    // A null range throws NullPointerException here instead of reaching consumers.
    Preconditions.checkNotNull(range);
    return range;
  }
}
