/*
 * Supplies a GainRange bound with the javax.inject.Named qualifier by calling
 * GainModule.provideTransparencyGainRange on each get and refusing a null result.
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
public final class GainModule_ProvideTransparencyGainRangeFactory implements Supplier {
  private final GainModule module;

  private GainModule_ProvideTransparencyGainRangeFactory(GainModule module) {
    this.module = module;
  }

  @Override
  public GainRange get() {
    return provideTransparencyGainRange(module);
  }

  public static GainModule_ProvideTransparencyGainRangeFactory create(GainModule module) {
    return new GainModule_ProvideTransparencyGainRangeFactory(module);
  }

  /**
   * Can be called directly with any GainModule; the factory instance only adds the stored module.
   */
  public static GainRange provideTransparencyGainRange(GainModule instance) {
    GainRange range = instance.provideTransparencyGainRange();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(range);
    return range;
  }
}
