/*
 * Dagger factory that builds a fresh CallStateApiMockDataSource through its no-argument
 * constructor whenever one is requested.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CallStateApiMockDataSource_Factory implements Supplier {
    @Override
    public CallStateApiMockDataSource get() {
        // Nothing is cached, so each call yields a separate object.
        return newInstance();
    }

    public static CallStateApiMockDataSource_Factory create() {
        // Always returns the one shared factory, which is created when InstanceHolder is first
        // initialised.
        return InstanceHolder.INSTANCE;
    }

    public static CallStateApiMockDataSource newInstance() {
        return new CallStateApiMockDataSource();
    }

    public static final class InstanceHolder {
        static final CallStateApiMockDataSource_Factory INSTANCE = new CallStateApiMockDataSource_Factory();

        private InstanceHolder() {}
    }
}
