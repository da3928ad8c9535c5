/*
 * Dagger factory that produces CallStateApiUnavailable objects through the no-argument
 * constructor.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallStateApiUnavailable_Factory implements Supplier {
    @Override
    public CallStateApiUnavailable get() {
        // A fresh object is created on each call instead of a cached one.
        return newInstance();
    }

    public static CallStateApiUnavailable_Factory create() {
        // Returns the single shared factory, which InstanceHolder creates lazily when that class
        // is first initialised.
        return InstanceHolder.INSTANCE;
    }

    public static CallStateApiUnavailable newInstance() {
        return new CallStateApiUnavailable();
    }

    public static final class InstanceHolder {
        static final CallStateApiUnavailable_Factory INSTANCE = new CallStateApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
