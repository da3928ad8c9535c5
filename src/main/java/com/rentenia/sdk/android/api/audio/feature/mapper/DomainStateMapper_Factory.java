/*
 * Supplies DomainStateMapper objects that take no arguments. create always returns one shared
 * factory, and get calls newInstance, so each request gets its own mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainStateMapper_Factory implements Supplier {
    @Override
    public DomainStateMapper get() {
        return newInstance();
    }

    public static DomainStateMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DomainStateMapper newInstance() {
        return new DomainStateMapper();
    }

    /**
     * The shared factory is built once, when create first touches this holder class.
     */
    public static final class InstanceHolder {
        static final DomainStateMapper_Factory INSTANCE = new DomainStateMapper_Factory();

        private InstanceHolder() {}
    }
}
