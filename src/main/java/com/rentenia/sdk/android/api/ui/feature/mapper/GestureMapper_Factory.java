/*
 * Creates a new GestureMapper on each get(), with no dependencies. create gives back one shared
 * factory held in InstanceHolder.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GestureMapper_Factory implements Supplier<GestureMapper> {
    @Override
    public GestureMapper get() {
        return newInstance();
    }

    public static GestureMapper_Factory create() {
        // The same factory is returned each time.
        return InstanceHolder.INSTANCE;
    }

    public static GestureMapper newInstance() {
        return new GestureMapper();
    }

    public static final class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which the JVM does once.
         */
        static final GestureMapper_Factory INSTANCE = new GestureMapper_Factory();

        private InstanceHolder() {}
    }
}
