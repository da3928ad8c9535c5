/*
 * Provides DomainFilterMapper objects without any dependencies. The factory is shared via create,
 * and both get and newInstance construct a new mapper on each call.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainFilterMapper_Factory implements Supplier {
    @Override
    public DomainFilterMapper get() {
        return newInstance();
    }

    public static DomainFilterMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DomainFilterMapper newInstance() {
        return new DomainFilterMapper();
    }

    /**
     * INSTANCE comes into existence on the first create call, through JVM class initialization of
     * this holder.
     */
    public static final class InstanceHolder {
        static final DomainFilterMapper_Factory INSTANCE = new DomainFilterMapper_Factory();

        private InstanceHolder() {}
    }
}
