/*
 * Builds TransparencyPresetApiMockDataSource objects for dependency injection from a supplier of
 * MockDevice. get asks that supplier for a device, casts it and passes it to newInstance, which
 * does the construction.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.feature.model.MockDevice;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransparencyPresetApiMockDataSource_Factory implements Supplier {
    private final Supplier mockDeviceProvider;

    private TransparencyPresetApiMockDataSource_Factory(Supplier mockDeviceProvider) {
        this.mockDeviceProvider = mockDeviceProvider;
    }

    @Override
    public TransparencyPresetApiMockDataSource get() {
        // Each call builds a new data source around whatever device the supplier returns at that
        // moment; a result that is not a MockDevice fails the cast with ClassCastException.
        return newInstance((MockDevice) mockDeviceProvider.get());
    }

    public static TransparencyPresetApiMockDataSource_Factory create(
            Supplier mockDeviceProvider) {
        return new TransparencyPresetApiMockDataSource_Factory(mockDeviceProvider);
    }

    public static TransparencyPresetApiMockDataSource newInstance(MockDevice mockDevice) {
        return new TransparencyPresetApiMockDataSource(mockDevice);
    }
}
