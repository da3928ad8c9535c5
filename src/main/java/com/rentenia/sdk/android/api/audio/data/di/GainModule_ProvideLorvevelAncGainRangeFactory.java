/*
 * Exposes the module's lorvevel Anc gain range through a Supplier. get() delegates to a static
 * method that calls the module and fails with NullPointerException on a null range.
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
public final class GainModule_ProvideLorvevelAncGainRangeFactory implements Supplier {
  private final GainModule module;

  /**
   * Private, so instances come only from create; the module is the sole state and is reused across
   * calls.
   */
  private GainModule_ProvideLorvevelAncGainRangeFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public GainRange get() {
    return provideLorvevelAncGainRange(module);
  }

  public static GainModule_ProvideLorvevelAncGainRangeFactory create(GainModule module) {
    return new GainModule_ProvideLorvevelAncGainRangeFactory(module);
  }

  public static GainRange provideLorvevelAncGainRange(GainModule instance) {
    GainRange range = instance.provideLorvevelAncGainRange();
    Preconditions.checkNotNull(range);
    return range;
  }
}
