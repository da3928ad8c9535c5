/*
 * Supplies VolumeControlApiUnavailable objects, which take no constructor arguments. One factory
 * instance is shared through create, yet get and newInstance each return a new object.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.volumeControl;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VolumeControlApiUnavailable_Factory implements Supplier {
    @Override
    public VolumeControlApiUnavailable get() {
        return newInstance();
    }

    public static VolumeControlApiUnavailable_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VolumeControlApiUnavailable newInstance() {
        return new VolumeControlApiUnavailable();
    }

    /**
     * INSTANCE is initialized once, when create first loads this nested class, which gives a lazy
     * singleton without synchronization code.
     */
    public static final class InstanceHolder {
        static final VolumeControlApiUnavailable_Factory INSTANCE = new VolumeControlApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
