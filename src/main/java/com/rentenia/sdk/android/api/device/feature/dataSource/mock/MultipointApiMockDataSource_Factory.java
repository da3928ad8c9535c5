/*
 * Dagger factory that supplies MultipointApiMockDataSource objects, building each one with no
 * constructor arguments.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.mock;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultipointApiMockDataSource_Factory implements Supplier {
    @Override
    public MultipointApiMockDataSource get() {
        // Each call constructs a separate object, so this factory adds no sharing.
        return newInstance();
    }

    public static MultipointApiMockDataSource_Factory create() {
        // Always returns the one shared factory; because it sits in InstanceHolder, it is not
        // built until create is first called.
        return InstanceHolder.INSTANCE;
    }

    public static MultipointApiMockDataSource newInstance() {
        return new MultipointApiMockDataSource();
    }

    public static final class InstanceHolder {
        static final MultipointApiMockDataSource_Factory INSTANCE = new MultipointApiMockDataSource_Factory();

        private InstanceHolder() {}
    }
}
