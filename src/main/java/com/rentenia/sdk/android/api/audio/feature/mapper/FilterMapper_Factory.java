/*
 * Supplies FilterMapper objects with no dependencies. One factory is shared through create, and
 * get and newInstance each build a fresh mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterMapper_Factory implements Supplier {
    @Override
    public FilterMapper get() {
        return newInstance();
    }

    public static FilterMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FilterMapper newInstance() {
        return new FilterMapper();
    }

    /**
     * Loading this nested class on the first create call creates INSTANCE exactly once.
     */
    public static final class InstanceHolder {
        static final FilterMapper_Factory INSTANCE = new FilterMapper_Factory();

        private InstanceHolder() {}
    }
}
