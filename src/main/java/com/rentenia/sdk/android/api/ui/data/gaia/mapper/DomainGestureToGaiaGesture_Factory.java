/*
 * Supplies DomainGestureToGaiaGesture objects. One lazily created factory is shared through
 * create(), while get() returns a newly constructed converter on every call.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainGestureToGaiaGesture_Factory implements Supplier<DomainGestureToGaiaGesture> {
  @Override
  public DomainGestureToGaiaGesture get() {
    return newInstance();
  }

  public static DomainGestureToGaiaGesture_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainGestureToGaiaGesture newInstance() {
    return new DomainGestureToGaiaGesture();
  }

  /**
   * The holder's static field is set during class initialization, which the JVM runs once and only
   * on first use.
   */
  public static final class InstanceHolder {
    static final DomainGestureToGaiaGesture_Factory INSTANCE = new DomainGestureToGaiaGesture_Factory();

    private InstanceHolder() {}
  }
}
