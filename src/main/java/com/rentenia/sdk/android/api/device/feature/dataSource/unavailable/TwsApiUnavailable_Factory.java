/*
 * Dagger factory that produces TwsApiUnavailable objects through the no-argument constructor.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TwsApiUnavailable_Factory implements Supplier {
    @Override
    public TwsApiUnavailable get() {
        // A new object is built for every request; this factory holds none.
        return newInstance();
    }

    public static TwsApiUnavailable_Factory create() {
        // Returns the one shared factory held by InstanceHolder, which is created lazily when that
        // class is first touched.
        return InstanceHolder.INSTANCE;
    }

    public static TwsApiUnavailable newInstance() {
        return new TwsApiUnavailable();
    }

    public static final class InstanceHolder {
        static final TwsApiUnavailable_Factory INSTANCE = new TwsApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
