/*
 * Dagger factory that creates DeviceInfoUnavailable objects without any dependencies.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInfoUnavailable_Factory implements Supplier {
    @Override
    public DeviceInfoUnavailable get() {
        // Every call constructs a separate object instead of returning a cached one.
        return newInstance();
    }

    public static DeviceInfoUnavailable_Factory create() {
        // The single factory lives in InstanceHolder and is built lazily when that holder class
        // first loads.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceInfoUnavailable newInstance() {
        return new DeviceInfoUnavailable();
    }

    public static final class InstanceHolder {
        static final DeviceInfoUnavailable_Factory INSTANCE = new DeviceInfoUnavailable_Factory();

        private InstanceHolder() {}
    }
}
