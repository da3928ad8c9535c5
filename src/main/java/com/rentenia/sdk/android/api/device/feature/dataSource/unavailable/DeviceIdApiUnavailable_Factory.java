/*
 * Dagger factory that builds DeviceIdApiUnavailable objects with the no-argument constructor.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdApiUnavailable_Factory implements Supplier {
    @Override
    public DeviceIdApiUnavailable get() {
        // Returns a newly constructed object on each call; nothing is reused.
        return newInstance();
    }

    public static DeviceIdApiUnavailable_Factory create() {
        // Gives back the one shared factory, created on the first access to InstanceHolder.
        return InstanceHolder.INSTANCE;
    }

    public static DeviceIdApiUnavailable newInstance() {
        return new DeviceIdApiUnavailable();
    }

    public static final class InstanceHolder {
        static final DeviceIdApiUnavailable_Factory INSTANCE = new DeviceIdApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
