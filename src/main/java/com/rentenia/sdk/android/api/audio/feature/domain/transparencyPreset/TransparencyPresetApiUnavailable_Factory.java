/*
 * Supplies TransparencyPresetApiUnavailable objects, which need no dependencies. create always
 * hands back one shared factory, while get and newInstance build a fresh object on every call.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyPreset;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransparencyPresetApiUnavailable_Factory implements Supplier {
    @Override
    public TransparencyPresetApiUnavailable get() {
        return newInstance();
    }

    public static TransparencyPresetApiUnavailable_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransparencyPresetApiUnavailable newInstance() {
        return new TransparencyPresetApiUnavailable();
    }

    /**
     * The JVM creates INSTANCE once, when create first touches this holder class, so the shared
     * factory is built lazily without explicit locking.
     */
    public static final class InstanceHolder {
        static final TransparencyPresetApiUnavailable_Factory INSTANCE = new TransparencyPresetApiUnavailable_Factory();

        private InstanceHolder() {}
    }
}
