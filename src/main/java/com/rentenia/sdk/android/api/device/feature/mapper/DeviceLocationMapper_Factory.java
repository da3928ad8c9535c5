/*
 * Creates DeviceLocationMapper objects on demand. The factory itself has no fields, so one
 * instance reached through create() serves every caller.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceLocationMapper_Factory implements Supplier<DeviceLocationMapper> {
  @Override
  public DeviceLocationMapper get() {
    return newInstance();
  }

  public static DeviceLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceLocationMapper newInstance() {
    return new DeviceLocationMapper();
  }

  /**
   * Initialising this holder class builds INSTANCE only on first access, and the JVM runs that
   * initialisation once.
   */
  public static final class InstanceHolder {
    static final DeviceLocationMapper_Factory INSTANCE = new DeviceLocationMapper_Factory();

    private InstanceHolder() {
    }
  }
}
