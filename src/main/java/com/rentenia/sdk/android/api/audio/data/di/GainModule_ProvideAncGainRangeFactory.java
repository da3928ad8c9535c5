/*
 * Exposes the module's Anc gain range as a Supplier. get() calls the static provideAncGainRange,
 * which asks the module for a GainRange and throws NullPointerException if the range is null.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.common.GainRange;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GainModule_ProvideAncGainRangeFactory implements Supplier {
  /**
   * The single dependency; each get() calls into it again, since this factory stores no GainRange.
   */
  private final GainModule module;

  private GainModule_ProvideAncGainRangeFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public GainRange get() {
    return provideAncGainRange(module);
  }

  public static GainModule_ProvideAncGainRangeFactory create(GainModule module) {
    return new GainModule_ProvideAncGainRangeFactory(module);
  }

  public static GainRange provideAncGainRange(GainModule instance) {
    GainRange range = instance.provideAncGainRange();
    Preconditions.checkNotNull(range);
    return range;
  }
}
