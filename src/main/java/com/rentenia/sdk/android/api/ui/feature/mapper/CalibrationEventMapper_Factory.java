/*
 * Makes a new CalibrationEventMapper on every get(), with no dependencies. create always returns
 * the one shared factory held in InstanceHolder.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalibrationEventMapper_Factory implements Supplier<CalibrationEventMapper> {
    @Override
    public CalibrationEventMapper get() {
        return newInstance();
    }

    public static CalibrationEventMapper_Factory create() {
        // The holder's field is set when InstanceHolder is first initialized, which the JVM does
        // only once.
        return InstanceHolder.INSTANCE;
    }

    public static CalibrationEventMapper newInstance() {
        return new CalibrationEventMapper();
    }

    /**
     * Loading this nested class is what creates INSTANCE, so the factory is not made until create
     * is first called.
     */
    public static final class InstanceHolder {
        static final CalibrationEventMapper_Factory INSTANCE = new CalibrationEventMapper_Factory();

        private InstanceHolder() {}
    }
}
