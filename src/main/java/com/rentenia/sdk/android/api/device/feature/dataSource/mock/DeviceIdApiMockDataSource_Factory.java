/*
 * Dagger factory that creates DeviceIdApiMockDataSource objects and needs no dependencies to do
 * so.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdApiMockDataSource_Factory implements Supplier {
    @Override
    public DeviceIdApiMockDataSource get() {
        // Builds a new object on every call rather than reusing one.
        return newInstance();
    }

    public static DeviceIdApiMockDataSource_Factory create() {
        // Returns the same factory instance every time; InstanceHolder creates it lazily, the
        // first time that class is touched.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceIdApiMockDataSource newInstance() {
        return new DeviceIdApiMockDataSource();
    }

    public static final class InstanceHolder {
        static final DeviceIdApiMockDataSource_Factory INSTANCE = new DeviceIdApiMockDataSource_Factory();

        private InstanceHolder() {}
    }
}
