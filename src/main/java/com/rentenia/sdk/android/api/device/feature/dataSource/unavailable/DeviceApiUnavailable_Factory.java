/*
 * Dagger factory supplying DeviceApiUnavailable objects, which need no dependencies.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceApiUnavailable_Factory implements Supplier {
    @Override
    public DeviceApiUnavailable get() {
        // Calls newInstance, so every request gets its own new object.
        return newInstance();
    }

    public static DeviceApiUnavailable_Factory create() {
        // Always the same factory object; the JVM creates it when InstanceHolder is first
        // accessed.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceApiUnavailable newInstance() {
        return new DeviceApiUnavailable();
    }

    public static final class InstanceHolder {
        static final DeviceApiUnavailable_Factory INSTANCE = new DeviceApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
