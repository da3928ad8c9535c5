/*
 * Supplies GeneralEqApiUnavailable objects, which need no dependencies. create() shares one
 * factory, and get() constructs a new object per call.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GeneralEqApiUnavailable_Factory implements Supplier<GeneralEqApiUnavailable> {
  @Override
  public GeneralEqApiUnavailable get() {
    return newInstance();
  }

  public static GeneralEqApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Builds the object without needing a factory instance; get() routes through here.
   */
  public static GeneralEqApiUnavailable newInstance() {
    return new GeneralEqApiUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily, on first access through create().
     */
    static final GeneralEqApiUnavailable_Factory INSTANCE = new GeneralEqApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
