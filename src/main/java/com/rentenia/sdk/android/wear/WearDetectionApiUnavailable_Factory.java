/*
 * Supplier for WearDetectionApiUnavailable: get() builds a new one per call, and create() returns
 * the single factory kept in InstanceHolder.
 */
package com.rentenia.sdk.android.wear;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WearDetectionApiUnavailable_Factory implements Supplier {
  @Override
  public WearDetectionApiUnavailable get() {
    return newInstance();
  }

  public static WearDetectionApiUnavailable_Factory create() {
    return WearDetectionApiUnavailable_Factory.InstanceHolder.INSTANCE;
  }

  public static WearDetectionApiUnavailable newInstance() {
    return new WearDetectionApiUnavailable();
  }

  /**
   * The JVM initialises this holder, and so INSTANCE, once and thread-safely on first use by
   * create().
   */
  public static final class InstanceHolder {
    static final WearDetectionApiUnavailable_Factory INSTANCE = new WearDetectionApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
