/*
 * Makes TwsModeMapper objects for injection through one shared factory, whose get() constructs a
 * new mapper on each call via newInstance().
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TwsModeMapper_Factory implements Supplier<TwsModeMapper> {
  @Override
  public TwsModeMapper get() {
    return newInstance();
  }

  public static TwsModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TwsModeMapper newInstance() {
    return new TwsModeMapper();
  }

  /**
   * Lazily holds that shared factory; the JVM initialises this class, and with it INSTANCE, a
   * single time.
   */
  public static final class InstanceHolder {
    static final TwsModeMapper_Factory INSTANCE = new TwsModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
