/*
 * Supplies AutoEqApiUnavailable objects. get() and newInstance() both end in the no-argument
 * constructor, and create() always returns the same factory object.
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoEqApiUnavailable_Factory implements Supplier<AutoEqApiUnavailable> {
  @Override
  public AutoEqApiUnavailable get() {
    return newInstance();
  }

  public static AutoEqApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoEqApiUnavailable newInstance() {
    return new AutoEqApiUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * Set during class initialization of InstanceHolder, which the JVM runs once, on the first
     * create() call.
     */
    static final AutoEqApiUnavailable_Factory INSTANCE = new AutoEqApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
