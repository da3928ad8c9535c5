/*
 * Dagger factory supplying DeviceApiMockDataSource objects, each made with the no-argument
 * constructor.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceApiMockDataSource_Factory implements Supplier {
    @Override
    public DeviceApiMockDataSource get() {
        // Delegates to newInstance, so two calls never return the same object.
        return newInstance();
    }

    public static DeviceApiMockDataSource_Factory create() {
        // The factory itself is a single shared instance held by InstanceHolder, which the JVM
        // initialises lazily on first access.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceApiMockDataSource newInstance() {
        return new DeviceApiMockDataSource();
    }

    public static final class InstanceHolder {
        static final DeviceApiMockDataSource_Factory INSTANCE = new DeviceApiMockDataSource_Factory();

        private InstanceHolder() {}
    }
}
