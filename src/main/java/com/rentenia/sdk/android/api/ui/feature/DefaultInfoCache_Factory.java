/*
 * Supplies DefaultInfoCache objects with no dependencies. The factory itself is shared through
 * create(), but each get() constructs a separate DefaultInfoCache.
 */
package com.rentenia.sdk.android.api.ui.feature;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultInfoCache_Factory implements Supplier<DefaultInfoCache> {
  @Override
  public DefaultInfoCache get() {
    return newInstance();
  }

  public static DefaultInfoCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No instance is kept here, so callers share one cache only if something above this factory
   * holds on to it.
   */
  public static DefaultInfoCache newInstance() {
    return new DefaultInfoCache();
  }

  public static final class InstanceHolder {
    static final DefaultInfoCache_Factory INSTANCE = new DefaultInfoCache_Factory();

    private InstanceHolder() {}
  }
}
