/*
 * Hands out DeviceNameMapper instances. Callers get the shared factory from create(), and each
 * get() returns a brand-new mapper from newInstance().
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceNameMapper_Factory implements Supplier<DeviceNameMapper> {
  @Override
  public DeviceNameMapper get() {
    return newInstance();
  }

  public static DeviceNameMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Being static, this lets code without a factory build a mapper directly. It takes no arguments
   * because the constructor it calls takes none.
   */
  public static DeviceNameMapper newInstance() {
    return new DeviceNameMapper();
  }

  public static final class InstanceHolder {
    static final DeviceNameMapper_Factory INSTANCE = new DeviceNameMapper_Factory();

    private InstanceHolder() {
    }
  }
}
