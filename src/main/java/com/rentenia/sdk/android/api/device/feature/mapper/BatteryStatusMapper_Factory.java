/*
 * Supplies BatteryStatusMapper objects for injection. create() hands back one shared factory, and
 * every get() on it calls newInstance(), which builds a new mapper each time.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatteryStatusMapper_Factory implements Supplier<BatteryStatusMapper> {
  @Override
  public BatteryStatusMapper get() {
    return newInstance();
  }

  public static BatteryStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BatteryStatusMapper newInstance() {
    return new BatteryStatusMapper();
  }

  /**
   * Because of this nested holder, the shared factory is built lazily, and only once, when
   * create() first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final BatteryStatusMapper_Factory INSTANCE = new BatteryStatusMapper_Factory();

    private InstanceHolder() {
    }
  }
}
