/*
 * Supplies a new DomainCalibrationSettingsMapper on every get(), with no dependencies. create
 * returns one shared factory instance, built lazily through the InstanceHolder class.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DomainCalibrationSettingsMapper_Factory implements Supplier<DomainCalibrationSettingsMapper> {
    @Override
    public DomainCalibrationSettingsMapper get() {
        return newInstance();
    }

    public static DomainCalibrationSettingsMapper_Factory create() {
        // The factory has no state, so one instance is enough and is reused.
        return InstanceHolder.INSTANCE;
    }

    public static DomainCalibrationSettingsMapper newInstance() {
        return new DomainCalibrationSettingsMapper();
    }

    public static final class InstanceHolder {
        /**
         * Initialized the first time InstanceHolder is accessed; the JVM runs class initialization
         * only once.
         */
        static final DomainCalibrationSettingsMapper_Factory INSTANCE = new DomainCalibrationSettingsMapper_Factory();

        private InstanceHolder() {}
    }
}
