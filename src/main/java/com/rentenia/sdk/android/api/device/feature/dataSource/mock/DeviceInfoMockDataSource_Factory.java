/*
 * Dagger factory that produces DeviceInfoMockDataSource objects through their no-argument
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
public final class DeviceInfoMockDataSource_Factory implements Supplier {
    @Override
    public DeviceInfoMockDataSource get() {
        // A new object comes back on each call; this factory keeps no reference to it.
        return newInstance();
    }

    public static DeviceInfoMockDataSource_Factory create() {
        // The factory is one shared instance, stored in InstanceHolder and created when that
        // holder class first loads.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceInfoMockDataSource newInstance() {
        return new DeviceInfoMockDataSource();
    }

    public static final class InstanceHolder {
        static final DeviceInfoMockDataSource_Factory INSTANCE = new DeviceInfoMockDataSource_Factory();

        private InstanceHolder() {}
    }
}
