/*
 * Builds TransparencyGainApiMockDataSource objects from a MockDevice: the factory keeps the
 * supplier passed to create(), and each get() pulls a device from it and passes it to
 * newInstance().
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.model.MockDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransparencyGainApiMockDataSource_Factory implements Supplier {
  private final Supplier mockDeviceProvider;

  @Override
  public TransparencyGainApiMockDataSource get() {
    // The supplier is asked again on every call, so whether data sources share one MockDevice
    // depends on it; a value of another type throws ClassCastException here.
    return newInstance((MockDevice) mockDeviceProvider.get());
  }

  private TransparencyGainApiMockDataSource_Factory(Supplier mockDeviceProvider) {
    this.mockDeviceProvider = mockDeviceProvider;
  }

  public static TransparencyGainApiMockDataSource_Factory create(
      Supplier mockDeviceProvider) {
    return new TransparencyGainApiMockDataSource_Factory(mockDeviceProvider);
  }

  public static TransparencyGainApiMockDataSource newInstance(MockDevice mockDevice) {
    return new TransparencyGainApiMockDataSource(mockDevice);
  }
}
