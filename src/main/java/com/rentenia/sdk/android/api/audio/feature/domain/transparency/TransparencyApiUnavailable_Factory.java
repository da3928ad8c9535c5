/*
 * Supplies TransparencyApiUnavailable instances: newInstance() constructs one with no arguments,
 * get() wraps that for the injector, and create() returns a lazily built singleton factory since
 * the factory carries no per-use state.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparency;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransparencyApiUnavailable_Factory implements Supplier {
  @Override
  public TransparencyApiUnavailable get() {
    return newInstance();
  }

  public static TransparencyApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransparencyApiUnavailable newInstance() {
    return new TransparencyApiUnavailable();
  }

  /**
   * The JVM initializes this nested class, and so INSTANCE, only on first access and only once.
   */
  public static final class InstanceHolder {
    static final TransparencyApiUnavailable_Factory INSTANCE = new TransparencyApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
