/*
 * Supplies AuthApiUnavailableDataSource objects through the no-argument constructor, while one
 * shared factory instance is created lazily in a holder class; the parent component passes that
 * factory into the API facade factory as its data-source supplier.
 */
package com.rentenia.sdk.android.api.auth.feature.dataSource;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthApiUnavailableDataSource_Factory implements Supplier {
    @Override
    public AuthApiUnavailableDataSource get() {
        return newInstance();
    }

    public static AuthApiUnavailableDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AuthApiUnavailableDataSource newInstance() {
        return new AuthApiUnavailableDataSource();
    }

    public static final class InstanceHolder {
        static final AuthApiUnavailableDataSource_Factory INSTANCE = new AuthApiUnavailableDataSource_Factory();

        private InstanceHolder() {
        }
    }
}
