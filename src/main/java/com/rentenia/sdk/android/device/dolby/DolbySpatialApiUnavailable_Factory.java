/*
 * Hands out DolbySpatialApiUnavailable objects. create() gives back one shared factory, and every
 * get() call runs newInstance(), which constructs a new object rather than returning a cached one.
 */
package com.rentenia.sdk.android.device.dolby;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DolbySpatialApiUnavailable_Factory implements Supplier {
  @Override
  public DolbySpatialApiUnavailable get() {
    return newInstance();
  }

  public static DolbySpatialApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DolbySpatialApiUnavailable newInstance() {
    return new DolbySpatialApiUnavailable();
  }

  /**
   * This class is initialised only on first use, so the single factory it holds is created lazily
   * and once.
   */
  public static final class InstanceHolder {
    static final DolbySpatialApiUnavailable_Factory INSTANCE = new DolbySpatialApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
