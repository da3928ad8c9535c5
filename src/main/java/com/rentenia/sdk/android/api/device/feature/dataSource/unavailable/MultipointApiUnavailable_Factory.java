/*
 * Dagger factory that supplies MultipointApiUnavailable objects, each built with no constructor
 * arguments.
 */
package com.rentenia.sdk.android.api.device.feature.dataSource.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultipointApiUnavailable_Factory implements Supplier {
    @Override
    public MultipointApiUnavailable get() {
        // Delegates to newInstance, so no two calls share an object.
        return newInstance();
    }

    public static MultipointApiUnavailable_Factory create() {
        // Always returns the same factory, which InstanceHolder creates on first access through
        // the JVM's lazy class initialisation.
        return InstanceHolder.INSTANCE;
    }

    public static MultipointApiUnavailable newInstance() {
        return new MultipointApiUnavailable();
    }

    public static final class InstanceHolder {
        static final MultipointApiUnavailable_Factory INSTANCE = new MultipointApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
