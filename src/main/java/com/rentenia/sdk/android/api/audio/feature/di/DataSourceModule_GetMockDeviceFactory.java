/*
 * Supplies the MockDevice made by DataSourceModule.getMockDevice, needing nothing but the module
 * itself, and throws NullPointerException through the proxy if the module returns null.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.feature.model.MockDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope string is metadata; the factory keeps no MockDevice, so each get() calls the module
 * again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_GetMockDeviceFactory implements Supplier<MockDevice> {
  private final DataSourceModule module;

  private DataSourceModule_GetMockDeviceFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public MockDevice get() {
    return getMockDevice(module);
  }

  /**
   * Each create call makes a new factory around the given module.
   */
  public static DataSourceModule_GetMockDeviceFactory create(DataSourceModule module) {
    return new DataSourceModule_GetMockDeviceFactory(module);
  }

  /** Proxies {@link DataSourceModule#getMockDevice()}. */
  public static MockDevice getMockDevice(DataSourceModule instance) {
    MockDevice mockDevice = instance.getMockDevice();
    Preconditions.checkNotNull(mockDevice);
    return mockDevice;
  }
}
