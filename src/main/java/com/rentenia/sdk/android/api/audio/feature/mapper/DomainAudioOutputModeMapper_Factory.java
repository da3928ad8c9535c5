/*
 * Provides DomainAudioOutputModeMapper objects that need no dependencies. Callers reach one
 * stateless factory through create, while get delegates to newInstance so each request yields a
 * new mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainAudioOutputModeMapper_Factory implements Supplier {
    @Override
    public DomainAudioOutputModeMapper get() {
        return newInstance();
    }

    public static DomainAudioOutputModeMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DomainAudioOutputModeMapper newInstance() {
        return new DomainAudioOutputModeMapper();
    }

    /**
     * The nested holder delays building the factory until create first reads INSTANCE, after which
     * the same object is returned.
     */
    public static final class InstanceHolder {
        static final DomainAudioOutputModeMapper_Factory INSTANCE = new DomainAudioOutputModeMapper_Factory();

        private InstanceHolder() {}
    }
}
