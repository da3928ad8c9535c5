/*
 * Makes a new HEventsMapper on each get(), with no dependencies. create returns the single shared
 * factory from InstanceHolder.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HEventsMapper_Factory implements Supplier<HEventsMapper> {
    @Override
    public HEventsMapper get() {
        return newInstance();
    }

    public static HEventsMapper_Factory create() {
        // The factory has no state, so one instance is reused.
        return InstanceHolder.INSTANCE;
    }

    public static HEventsMapper newInstance() {
        return new HEventsMapper();
    }

    public static final class InstanceHolder {
        /**
         * Set once, during class initialization of InstanceHolder.
         */
        static final HEventsMapper_Factory INSTANCE = new HEventsMapper_Factory();

        private InstanceHolder() {}
    }
}
