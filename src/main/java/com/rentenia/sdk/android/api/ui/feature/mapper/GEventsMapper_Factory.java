/*
 * Makes a new GEventsMapper on each get(), with no dependencies. create always returns the single
 * factory stored in InstanceHolder.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GEventsMapper_Factory implements Supplier<GEventsMapper> {
    @Override
    public GEventsMapper get() {
        return newInstance();
    }

    public static GEventsMapper_Factory create() {
        // The shared instance is returned; no new factory is allocated.
        return InstanceHolder.INSTANCE;
    }

    public static GEventsMapper newInstance() {
        return new GEventsMapper();
    }

    public static final class InstanceHolder {
        /**
         * Set once, when the JVM initializes InstanceHolder on first access.
         */
        static final GEventsMapper_Factory INSTANCE = new GEventsMapper_Factory();

        private InstanceHolder() {}
    }
}
