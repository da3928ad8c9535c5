/*
 * Provides StateMapper objects with no constructor arguments. The stateless factory is shared
 * through create, and each get creates a separate mapper.
 */
package com.rentenia.sdk.android.api.audio.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateMapper_Factory implements Supplier {
    @Override
    public StateMapper get() {
        return newInstance();
    }

    public static StateMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StateMapper newInstance() {
        return new StateMapper();
    }

    /**
     * INSTANCE is created once, on the first access from create.
     */
    public static final class InstanceHolder {
        static final StateMapper_Factory INSTANCE = new StateMapper_Factory();

        private InstanceHolder() {}
    }
}
